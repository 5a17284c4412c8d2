/*
 * Wraps the header row: a checkbox, plus a container that toggles the box when tapped.
 */
package com.elrara.apps.carcare.care.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.elrara.apps.carcare.R;

public class CheckItemViewHolder {
    
    /**
     * Package-private so CheckRowClickListener can read and toggle it.
     */
    final CheckBox checkBox;
    private final View rootView;

    public CheckItemViewHolder(Context context) {
        this.rootView = LayoutInflater.from(context).inflate(R.layout.item_check, null);
        this.checkBox = (CheckBox) rootView.findViewById(R.id.header_check_box);
        
        View row = rootView.findViewById(R.id.container);
        // Tapping anywhere on the row flips the checkbox, which fires the check listener as if the
        // box itself were tapped.
        row.setOnClickListener(new CheckRowClickListener(this));
    }
    
    public View getView() {
        return rootView;
    }
    
    public void setCheckListener(CompoundButton.OnCheckedChangeListener listener) {
        checkBox.setOnCheckedChangeListener(listener);
    }
    
    public void setChecked(boolean isChecked) {
        checkBox.setChecked(isChecked);
    }
}
