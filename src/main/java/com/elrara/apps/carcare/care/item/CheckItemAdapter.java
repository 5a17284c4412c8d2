/*
 * Adapts the shared list of checkable care items to a ListView, recycling row holders through the
 * view tag. Each bind creates fresh click and check listeners tied to that row's entity and
 * position, and these reach the package-private callback fields below.
 */
package com.elrara.apps.carcare.care.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class CheckItemAdapter extends BaseAdapter {

    private List<CarCareCheckItemEntity> items;
    /**
     * Package-private so CheckChangeListener can report check changes through it. It stays null
     * until setCheckStateListener is called.
     */
    CheckStateListener checkStateListener;
    /**
     * Package-private so row and check listeners can open the date picker through it. It may be
     * null.
     */
    ItemClickCallback itemClickListener;

    public CheckItemAdapter(List<CarCareCheckItemEntity> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CareItemViewHolder holder =null;
        // A new holder is created only when there is no view to recycle. Otherwise the holder
        // stored in the tag is reused.
        if (convertView == null) {
            holder = new CareItemViewHolder(parent);
            convertView = holder.getView();
            convertView.setTag(holder);
        } else {
            holder = (CareItemViewHolder) convertView.getTag();
        }

        CarCareCheckItemEntity item = items.get(position);
        // New listeners are built on every bind so that a recycled row never acts on the entity it
        // showed before.
        holder.bind(item, new CheckChangeListener(this, item, holder, position));
        holder.setRowClickListener(new RowClickListener(this, item, position));
        return convertView;
    }

    /**
     * ORs every item's flag, so an empty list gives false.
     */
    public boolean hasChecked() {
        boolean result = false;
        for (CarCareCheckItemEntity item : items) {
            result |= item.isCheck();
        }
        return result;
    }

    /**
     * Clears every flag and then redraws the rows. While rebinding, the row checkboxes may fire
     * their change listeners.
     */
    public void uncheckAll() {
        for (CarCareCheckItemEntity item : items) {
            item.setIsCheck(false);
        }
        this.notifyDataSetChanged();
    }

    public void setCheckStateListener(CheckStateListener listener) {
        this.checkStateListener = listener;
    }

    public void setItemClickListener(ItemClickCallback listener) {
        this.itemClickListener = listener;
    }
}
