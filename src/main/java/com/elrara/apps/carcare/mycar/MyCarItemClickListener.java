/*
 * Opens the calculation result screen for the record the user tapped.
 */
package com.elrara.apps.carcare.mycar;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.elrara.apps.carcare.calcresult.CalculateResultActivity;

class MyCarItemClickListener implements AdapterView.OnItemClickListener {
    final MyCarActivity owner;

    MyCarItemClickListener(MyCarActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tap position indexes straight into the state manager's entities, which needs the
        // adapter to show that list in the same order; the view's context is cast to Activity.
        CalculateResultActivity.start((Activity) view.getContext(), owner.stateManager.getEntities().get(position));
    }
}
