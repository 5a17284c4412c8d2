/*
 * Builds brand rows and reuses recycled row views: a BrandViewHolder is created only when
 * convertView is null, stored in the view's tag, and bound again for every position.
 */
package com.elrara.apps.carcare.carbrand;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.elrara.apps.carcare.carbrand.customlist.classify.ClassifyAdapter;

public class BrandListAdapter extends ClassifyAdapter {

	private Activity activity;

	private BrandLetterIndexAdapter indexAdapter;

	public BrandListAdapter(Activity activity,
			BrandLetterIndexAdapter indexAdapter, String[] indexLetters) {
		// The same index adapter is the row data source and the letter index given to each holder,
		// so one notifyDataSetChanged refreshes both.
		super(indexAdapter, indexLetters);
		this.activity = activity;
		this.indexAdapter = indexAdapter;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BrandViewHolder vh;
		if (convertView == null) {
			vh = new BrandViewHolder(this, activity, parent);
			convertView = vh.getRootView();
			convertView.setTag(vh);
		} else {
			vh = (BrandViewHolder) convertView.getTag();
		}
		BrandItem brand = (BrandItem) getItem(position);
		vh.bind(position, brand, indexAdapter);
		return convertView;
	}
}
