/*
 * Shows one care item row with its name, its care time or a not-set label, and a checkbox. The
 * text color reflects whether the item is checked.
 */
package com.elrara.apps.carcare.care.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.elrara.apps.carcare.R;
import com.elrara.apps.carcare.d.DateUtil;

public class CareItemViewHolder {
    
    private TextView nameView;
    private TextView timeView;
    
    private final CheckBox checkBox;
    private final View rootView;

    public CareItemViewHolder(ViewGroup parent) {
        // Inflating with the parent but without attaching gives the row its list layout params,
        // while the ListView adds the row itself.
        this.rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_care, parent, false);
        this.nameView = (TextView) rootView.findViewById(R.id.item_name);
        this.timeView = (TextView) rootView.findViewById(R.id.item_time);
        this.checkBox = (CheckBox) rootView.findViewById(R.id.check_box);
    }
    
    public View getView() {
        return rootView;
    }

    public void setRowClickListener(View.OnClickListener listener) {
        rootView.setOnClickListener(listener);
    }

    public void bind(CarCareCheckItemEntity entity, CompoundButton.OnCheckedChangeListener listener) {
        // The listener is attached before setChecked, so on a recycled row a state change fires
        // the new listener with this entity's own value.
        this.checkBox.setOnCheckedChangeListener(listener);
        this.nameView.setText(entity.getName());
        this.checkBox.setChecked(entity.isCheck());

        // A positive care time shows as year and month, vivid when checked and middle otherwise. A
        // time of zero or below shows the not-set string in the middle color.
        if (entity.getCareTime() > 0) {
            this.setTimeText(DateUtil.formatYearMonth(entity.getCareTime()),
                    rootView.getResources().getColor(entity.isCheck() ? R.color.vivid : R.color.middle));
        } else {
            this.setTimeText(rootView.getResources().getString(R.string.text_not_set), rootView.getResources().getColor(R.color.middle));
        }
    }

    private void setTimeText(String text, int color) {
        timeView.setText(text);
        timeView.setTextColor(color);
    }

}
