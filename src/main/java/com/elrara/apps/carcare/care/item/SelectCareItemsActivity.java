/*
 * Screen that lets the user choose care items and a month for each one. start() passes the current
 * items and a minimum date as extras, onCreate builds a CareItemSelector over the window, and
 * confirming returns the checked items under the same extra key with RESULT_OK.
 */
package com.elrara.apps.carcare.care.item;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elrara.apps.carcare.R;
import com.elrara.libs.common.BaseActivity;

import java.io.Serializable;
import java.util.List;

public class SelectCareItemsActivity extends BaseActivity {

    /**
     * The list is cast to Serializable for the extra, so the caller must pass a list type that
     * implements it.
     */
    public static void start(Activity host, int requestCode, List<CarCareItemEntity> items, long minDate) {
        Intent intent = new Intent(host, SelectCareItemsActivity.class);
        intent.putExtra("intent_key_select_care_items", (Serializable) items);
        intent.putExtra("intent_key_min_date", minDate);
        host.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_select_care_items);

        // The extra is null when absent, which setSelectedItems accepts by leaving the defaults
        // unchecked.
        List<CarCareItemEntity> items = (List<CarCareItemEntity>) this.getIntent().getSerializableExtra("intent_key_select_care_items");
        // The default -1 is not positive, so the picker keeps its own begin time.
        long minDate = this.getIntent().getLongExtra("intent_key_min_date", -1L);
        this.loadItems(items, minDate);
    }

    private void loadItems(List<CarCareItemEntity> items, long minDate) {
        View host = this.getWindow().getDecorView();
        CareItemSelector selector = new CareItemSelector(host);
        selector.setCancelListener(new CloseClickListener(this));
        selector.setConfirmListener(new ConfirmClickListener(this, selector));
        selector.setSelectedItems(items);
        selector.setMinDate(minDate);
    }

    /**
     * Returns the selector's checked entities under the same key used for input. Items that are
     * not checked are left out.
     */
    final void returnResult(CareItemSelector selector) {
        Intent intent = new Intent();
        intent.putExtra("intent_key_select_care_items", (Serializable) selector.getSelectedItems());
        this.setResult(Activity.RESULT_OK, intent);
    }
}
