/*
 * Returns the tapped brand's name to the caller through selectBrand, which also finishes the
 * activity.
 */
package com.elrara.apps.carcare.carbrand;

import android.view.View;
import android.widget.AdapterView;

class BrandItemClickListener implements AdapterView.OnItemClickListener {
    final CarBrandListActivity activity;

    BrandItemClickListener(CarBrandListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The position indexes activity.brands directly, the same list instance that the adapter
        // displays.
        activity.selectBrand(activity.brands.get(position).brandName);
    }
}
