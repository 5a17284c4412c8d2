/*
 * Events the input panel forwards to its handler. PanelClickListener calls onInputAreaClick on
 * every click before the row-specific method, and the text-change hooks pass their EditText so the
 * handler can rewrite the field.
 */
package com.elrara.apps.carcare.care.input;

import android.view.View;
import android.widget.EditText;

public interface CarCareInputListener {

    /**
     * 输入项点击
     */
    void onInputAreaClick(View view);

    /**
     * 品牌列表
     */
    void onBrandClick(View view);

    /**
     * 生产时间选择
     */
    void onProduceTimeClick(View view);

    /**
     * 购车时间选择
     */
    void onBuyTimeClick(View view);

    /**
     * 保养项目选择
     */
    void onCareItemsClick(View view);

    /**
     * mileage change
     */
    void onMileageChanged(int mileage, EditText editText);

    /**
     * 排放量变化
     */
    void onEmissionsChanged(float emissions, EditText emissionsText);


}
