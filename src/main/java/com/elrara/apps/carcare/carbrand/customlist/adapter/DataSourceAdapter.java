/*
 * BaseAdapter whose getCount returns the data source's cached size instead of asking the data, so
 * edits to the data don't show until notifyDataSetChanged runs.
 */
package com.elrara.apps.carcare.carbrand.customlist.adapter;

import android.widget.BaseAdapter;

public abstract class DataSourceAdapter extends BaseAdapter {

	private DataSource dataSource;

	public DataSourceAdapter(DataSource dataSource) {
		this.dataSource = dataSource;
		syncSize();
	}

	private void syncSize() {
		dataSource.updateSize();
	}

	@Override
	public void notifyDataSetChanged() {
		// The size is refreshed before the base notify, so views that query getCount see the new
		// count.
		syncSize();
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return dataSource.getSize();
	}

	@Override
	public Object getItem(int position) {
		return dataSource.getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

}
