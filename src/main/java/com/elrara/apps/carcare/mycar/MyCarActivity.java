/*
 * Lists the saved car care records from the shared state manager, opening a record's result screen
 * on tap and offering deletion on long press. onCreate must set the layout and fetch the state
 * manager before building the list, because both the empty view and the adapter read its entities.
 * The adapter, state manager and empty view are package-visible so the click and confirm listeners
 * can reach them through their owner reference.
 */
package com.elrara.apps.carcare.mycar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.elrara.apps.carcare.R;
import com.elrara.apps.carcare.care.state.CarCareStateManager;
import com.elrara.apps.carcare.holder.EmptyStateView;
import com.elrara.apps.carcare.holder.TitleBar;
import com.elrara.libs.common.BaseActivity;

public class MyCarActivity extends BaseActivity {
    private ListView listView;
    CarCareListAdapter adapter;
    CarCareStateManager stateManager;
    EmptyStateView emptyView;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyCarActivity.class);
        context.startActivity(intent);
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car);
        initStateManager();
        initList();
	}

    private void initStateManager() {
        stateManager = CarCareStateManager.getInstance(getApplicationContext());
    }

    private void initList() {
        initTitleBar();
        // The empty view is built before the adapter; it is revealed here only if there are no
        // records right now, and later deletions reveal it from the confirm listener.
        initEmptyView();
        adapter = new CarCareListAdapter(stateManager.getEntities());
        listView = (ListView)findViewById(R.id.car_care_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MyCarItemClickListener(this));
        listView.setOnItemLongClickListener(new MyCarItemLongClickListener(this));
    }

    private void initTitleBar() {
        TitleBar titlebar = new TitleBar(getWindow().getDecorView());
        titlebar.getTitleView().setText("我的汽车");
        titlebar.setOnBackClickListener(new MyCarBackClickListener(this));
    }

    private void initEmptyView() {
        emptyView = new EmptyStateView(getWindow().getDecorView());
        emptyView.getPrimaryText().setText("暂无保存记录哦，去查看汽车保养项目吧！");
        emptyView.getSecondaryText().setText("去查看汽车保养项目");
        if (stateManager.getEntities().isEmpty()) {
            emptyView.setHidden(false);
        }
        emptyView.getSecondaryText().setOnClickListener(new MyCarAddClickListener(this));
    }
}
