/*
 * Called when a care item row asks for a date, with the row's view, entity and position.
 */
package com.elrara.apps.carcare.care.item;

import android.view.View;

public interface ItemClickCallback {
    void onItemClick(View view, CarCareCheckItemEntity entity, int position);
}
