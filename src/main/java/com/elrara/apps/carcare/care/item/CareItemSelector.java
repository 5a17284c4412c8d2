/*
 * Drives the care item selection screen. It fills a fixed list of entities, shows them through
 * CheckItemAdapter under a header row, and opens a month picker for a row when it is tapped.
 * Entity objects are shared state: the adapter, the listeners and getSelectedItems all read and
 * change the same instances. A row is checked by tapping its box or by confirming a date, and the
 * header box mirrors the condition that no item is checked.
 */
package com.elrara.apps.carcare.care.item;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.elrara.apps.carcare.R;
import com.elrara.apps.carcare.care.datepicker.DatePickerPopup;
import com.elrara.apps.carcare.holder.TitleBar;
import com.elrara.apps.carcare.d.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class CareItemSelector {

    CheckItemViewHolder header;
    private TitleBar titleBar;

    private ListView listView;
    CheckItemAdapter adapter;
    private List<CarCareCheckItemEntity> entities;
    DatePickerPopup datePicker;
    /**
     * Default lower bound for the picker. setMinDate replaces it, and ItemClickHandler passes it
     * to the picker only when it is positive.
     */
    long minDate = DateUtil.parseDate("1990-01-01");

    public CareItemSelector(View host) {
        // Entities must exist before initViews, because the adapter is built over this same list.
        this.loadDefaultItems();
        this.initViews(host);
    }

    private void initViews(View host) {
        this.initTitleBar(host);

        listView = (ListView) host.findViewById(R.id.listview);
        // The list view's context must be an Activity for this cast to succeed. The picker's range
        // runs from minDate up to the moment of construction.
        datePicker = new DatePickerPopup((Activity) listView.getContext(), minDate, System.currentTimeMillis());

        this.setupAdapter();
    }

    private void initTitleBar(View host) {
        titleBar = new TitleBar(host);
        titleBar.getTitleView().setText("选择保养项目");
        titleBar.getRightView().setText("确认");
        titleBar.getRightView().setVisibility(View.VISIBLE);
    }

    public void setCancelListener(View.OnClickListener listener) {
        titleBar.setOnBackClickListener(listener);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        titleBar.setOnRightClickListener(listener);
    }

    /**
     * createHeader creates the adapter, so it must run before the listeners are attached to it.
     */
    private void setupAdapter() {
        this.createHeader();
        adapter.setCheckStateListener(new CheckStateTracker(this));
        listView.setAdapter(adapter);
        adapter.setItemClickListener(new ItemClickHandler(this));
    }

    private void createHeader() {
        header = new CheckItemViewHolder(listView.getContext());
        adapter = new CheckItemAdapter(entities);
        header.setCheckListener(new HeaderCheckListener(this));
        // The header is added before setAdapter is called, which older Android versions require
        // for ListView header views.
        listView.addHeaderView(header.getView());
    }

    private void loadDefaultItems() {
        entities = new ArrayList<CarCareCheckItemEntity>();
        entities.add(new CarCareCheckItemEntity(1000, "轮胎"));
        entities.add(new CarCareCheckItemEntity(1001, "机油滤清器"));
        entities.add(new CarCareCheckItemEntity(1002, "空气滤清器"));
        entities.add(new CarCareCheckItemEntity(1003, "刹车油"));
        entities.add(new CarCareCheckItemEntity(1004, "空调滤清器"));
    }

    /**
     * Returns the selector's own entity instances, not copies, in the default list order.
     */
    public List<CarCareItemEntity> getSelectedItems() {
        List<CarCareItemEntity> result = new ArrayList<CarCareItemEntity>();
        for (CarCareCheckItemEntity entity : entities) {
            if (entity.isCheck()) {
                result.add(entity);
            }
        }
        return result;
    }

    /**
     * Items are matched by id. copy takes the id, name and care time, then the entity is marked
     * checked. Items with unknown ids are ignored, and a null or empty list leaves every entity
     * unchanged.
     */
    public void setSelectedItems(List<CarCareItemEntity> items) {
        if (items == null || items.isEmpty()) {
            return;
        }

        for (CarCareItemEntity item : items) {
            for (CarCareCheckItemEntity entity : entities) {
                if (entity.getId() == item.getId()) {
                    entity.copy(item);
                    entity.setIsCheck(true);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Does not touch the picker directly. ItemClickHandler applies the value as the picker's begin
     * time on each row click, and only when it is positive.
     */
    public void setMinDate(long minDate) {
        this.minDate = minDate;
    }
}
