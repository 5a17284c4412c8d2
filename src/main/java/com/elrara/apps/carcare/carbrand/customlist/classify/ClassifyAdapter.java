/*
 * Takes sections from the fixed letters array given at construction, separate from the rows, so
 * getSectionName needs an index from 0 to length minus one. Row data comes from the DataSource
 * base.
 */
package com.elrara.apps.carcare.carbrand.customlist.classify;

import com.elrara.apps.carcare.carbrand.customlist.adapter.DataSource;
import com.elrara.apps.carcare.carbrand.customlist.adapter.DataSourceAdapter;

public abstract class ClassifyAdapter extends DataSourceAdapter implements
		ClassifiedListAdapter {

	private String[] letters;

	public ClassifyAdapter(DataSource dataSource, String[] sectionLetters) {
		super(dataSource);
		this.letters = sectionLetters;
	}

	@Override
	public int getSectionCount() {
		return letters.length;
	}

	@Override
	public String getSectionName(int position) {
		return letters[position];
	}

}
