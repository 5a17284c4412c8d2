/*
 * Base activity for screens with a ClassifyListView: it owns a large floating tip that shows the
 * pressed section letter and changes the strip background while it is pressed. The tip is built in
 * onCreate, added to the window in onResume and removed in onPause, so those calls stay paired.
 * Subclasses must call setupListView before any strip event, because it creates the viewParams
 * that the highlight methods change.
 */
package com.elrara.apps.carcare.carbrand.customlist.classify;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.elrara.apps.carcare.R;
import com.elrara.libs.common.BaseActivity;
import com.vanchu.libs.common.util.DeviceInfo;

public class ClassifyListActivity extends BaseActivity {

	private TextView tipView;

	private ClassifyViewParams viewParams;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initTipView();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		addTipToWindow();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		removeTipFromWindow();
	}
	
	@SuppressWarnings("deprecation")
	protected void setupListView(ClassifyListView listView,
			OnClassificationChangeListener classificationChangeListener) {
		listView.setOnClassificationChangeListener(new ClassifyEventBridge(
				this, listView, classificationChangeListener));
		viewParams = new ClassifyViewParams();
		// These margins stay raw pixels, since ClassifyListView uses them without conversion,
		// while the maximum text size is converted from sp when drawing.
		viewParams.setSideMargin(5);
		viewParams.setRightMargin(5);
		viewParams.setTopMargin(50);
		viewParams.setBottomMargin(50);
		viewParams.setTextColor(getResources().getColor(R.color.green));
		viewParams.setMaxTextSize(15);
		listView.setClassificationViewParams(viewParams);
		// The strip starts with a transparent background and a hidden tip.
		resetHighlight(listView);
	}
	
	void resetHighlight(ClassifyListView listView) {
		// The list keeps its own copy of the parameters, so this change takes effect only when the
		// object is passed again on the next line.
		viewParams.setBackgroundColor(Color.TRANSPARENT);
		listView.setClassificationViewParams(viewParams);
		hideTip();
	}

	@SuppressWarnings("deprecation")
	void highlightSection(ClassifyListView listView, String section) {
		viewParams.setBackgroundColor(getResources().getColor(R.color.t22));
		listView.setClassificationViewParams(viewParams);
		showTip(section);
	}

	private void showTip(String section) {
		tipView.setText(section);
		tipView.setVisibility(View.VISIBLE);
	}

	private void initTipView() {
		float density = DeviceInfo.getDensity(this);
		tipView = new TextView(this);
		tipView.setTextSize(50.0f);
		tipView.setBackgroundColor(getResources().getColor(R.color.t22));
		tipView.setTextColor(getResources().getColor(R.color.green));

		// Side of an 80 dp square in pixels, which is 160 px at density 2.0. Setting the same min
		// and max height and width fixes the size.
		int viewHeightWidth = (int) (80 * density);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(viewHeightWidth, viewHeightWidth);
		tipView.setLayoutParams(params);
		tipView.setMinHeight(viewHeightWidth);
		tipView.setMaxHeight(viewHeightWidth);
		tipView.setMinWidth(viewHeightWidth);
		tipView.setMaxWidth(viewHeightWidth);
		tipView.setGravity(Gravity.CENTER);
		tipView.setVisibility(View.INVISIBLE);
	}

	private void addTipToWindow() {
		WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Not focusable and not touchable, so the tip never takes focus or touches from the list
		// below it.
		WindowManager.LayoutParams param = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		manager.addView(tipView, param);
	}

	private void removeTipFromWindow() {
		WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		manager.removeView(tipView);
	}

	private void hideTip() {
		tipView.setVisibility(View.INVISIBLE);
	}

}
