/*
 * Copies newly loaded brands into the activity's existing list in place, keeping the instance
 * shared with the data source, then refreshes the adapter.
 */
package com.elrara.apps.carcare.carbrand;

import java.util.List;

class BrandListUpdater implements OnBrandsLoadListener {
    final CarBrandListActivity activity;

    BrandListUpdater(CarBrandListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBrandsLoaded(List<BrandItem> brands) {
        activity.brands.clear();
        activity.brands.addAll(brands);
        // This recomputes the row count and the letter index before the list redraws.
        activity.adapter.notifyDataSetChanged();
    }
}
