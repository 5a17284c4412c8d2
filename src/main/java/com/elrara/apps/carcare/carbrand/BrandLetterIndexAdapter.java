/*
 * Adds a letter-to-first-position map to the list data source and rebuilds it each time the size
 * is refreshed. Row headers and index-strip scrolling both use it to find where each letter's
 * group starts.
 */
package com.elrara.apps.carcare.carbrand;

import java.util.List;

import com.elrara.apps.carcare.carbrand.customlist.adapter.ListDataSource;

public class BrandLetterIndexAdapter extends ListDataSource {

	private android.util.ArrayMap<String, Integer> letterPositions;

	public BrandLetterIndexAdapter(List<? extends Object> dataSource) {
		super(dataSource);
	}

	@Override
	public int updateSize() {
		rebuildIndex();
		return super.updateSize();
	}

	/**
	 * Records where each run of equal letters begins: for A, A, B, C, C it maps A to 0, B to 2 and
	 * C to 3. If a letter appears again after a different letter, the later run's start replaces
	 * the earlier one.
	 */
	private void rebuildIndex() {
		if (letterPositions == null) {
			letterPositions = new android.util.ArrayMap<String, Integer>();
		} else {
			letterPositions.clear();
		}
		String existedLetter = "";
		for (int i = 0; i < items.size(); i++) {
			BrandItem brand = (BrandItem) items.get(i);
			if (!brand.letter.equals(existedLetter)) {
				letterPositions.put(brand.letter, i);
				existedLetter = brand.letter;
			}
		}
	}

	/**
	 * Returns -1 for a letter with no brands, and scrollToLetter then leaves the list where it is.
	 */
	public int indexOfLetter(String letter) {
		Integer index = letterPositions.get(letter);
		if (index == null) {
			return -1;
		}
		return index.intValue();
	}

}
