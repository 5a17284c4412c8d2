/*
 * Inflates one list row for a car care record and fills its text fields from a state entity. The
 * constructor looks up every field once, so bind can then be called again and again with different
 * entities, and getView always returns the same inflated root.
 */
package com.elrara.apps.carcare.mycar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrara.apps.carcare.R;
import com.elrara.apps.carcare.care.input.CarCareInputController;
import com.elrara.apps.carcare.care.state.CarCareStateEntity;
import com.elrara.apps.carcare.d.DateUtil;

public class CarCareItemView {
    private final View root;

    private TextView brandView;
    private TextView buyDateView;
    private TextView mileageView;
    private TextView emissionsView;
    private TextView itemsView;

    public CarCareItemView(ViewGroup parent) {
        // Inflating with attachToRoot false lets the list attach the row itself while the parent's
        // layout params still apply.
        root = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_car_care, parent, false);
        brandView = (TextView)root.findViewById(R.id.brand_value);
        buyDateView = (TextView)root.findViewById(R.id.buy_date_value);
        mileageView = (TextView)root.findViewById(R.id.mileage_value);
        emissionsView = (TextView)root.findViewById(R.id.emissions_value);
        itemsView = (TextView)root.findViewById(R.id.items_value);
    }

    public void bind(CarCareStateEntity entity) {
        // The production year follows the brand directly, with the year-made suffix after it, e.g.
        // brand X made in 2015 gives X2015 plus that suffix.
        brandView.setText(String.format("%s%d年产", entity.getBrand(), DateUtil.getYear(entity.getProduceTime())));
        buyDateView.setText(DateUtil.formatYearMonth(entity.getBuyTime()));
        mileageView.setText(String.format("%dKM", entity.getMileage()));
        // Emissions keep one decimal, so 1.6 becomes 1.6L and 2.0 stays 2.0L.
        emissionsView.setText(String.format("%.1fL", entity.getCarEmissions()));
        itemsView.setText(CarCareInputController.joinItemNames(entity.getCarCareItemEntities()));
    }

    public View getView() {
        return root;
    }
}
