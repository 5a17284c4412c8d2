/*
 * Data source backed by the caller's List, which it keeps by reference, so edits to that list show
 * after the next updateSize.
 */
package com.elrara.apps.carcare.carbrand.customlist.adapter;

import java.util.List;

public class ListDataSource extends DataSource {

	protected List<? extends Object> items;

	public ListDataSource(List<? extends Object> dataSource) {
		this.items = dataSource;
	}

	@Override
	public int updateSize() {
		setSize(items.size());
		return this.getSize();
	}

	@Override
	public Object getItemAt(int position) {
		return items.get(position);
	}
}
