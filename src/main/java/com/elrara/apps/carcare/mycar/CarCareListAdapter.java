/*
 * Supplies one CarCareItemView row for each CarCareStateEntity in a list. Rows are recycled: a
 * holder is created only when no convertView is passed, and it is stored as that view's tag. Every
 * call then binds the holder to the entity at the requested position.
 */
package com.elrara.apps.carcare.mycar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elrara.apps.carcare.care.state.CarCareStateEntity;

import java.util.List;

class CarCareListAdapter extends BaseAdapter {
    /**
     * Kept by reference, not copied, so changes the owner makes show up only after
     * notifyDataSetChanged.
     */
    private final List<CarCareStateEntity> entities;

    CarCareListAdapter(List<CarCareStateEntity> entities) {
        this.entities = entities;
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an entity when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarCareItemView itemView = null;
        if (convertView == null) {
            itemView = new CarCareItemView(parent);
            convertView = itemView.getView();
            convertView.setTag(itemView);
        } else {
            // A recycled row carries the holder that was set as its tag when the row was created.
            itemView = (CarCareItemView) convertView.getTag();
        }

        itemView.bind(entities.get(position));
        return convertView;
    }
}
