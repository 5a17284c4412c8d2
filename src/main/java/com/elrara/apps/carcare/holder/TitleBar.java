/*
 * Holds the views of a title bar, looked up once from a parent view. Screens attach click handlers
 * through the two setters and change text or icons directly on the views the getters return.
 */
package com.elrara.apps.carcare.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrara.apps.carcare.R;

public class TitleBar {

	private LinearLayout container;
	
	private ImageView backIcon;
	
	private TextView titleView;
	
	private TextView subtitleView;
	
	private TextView rightView;
	
	
	/**
	 * If the parent's layout lacks one of these ids, findViewById returns null and later calls on
	 * that field throw.
	 */
	public TitleBar(View parent) {
		container = (LinearLayout)parent.findViewById(R.id.title_back_container);
		backIcon = (ImageView)parent.findViewById(R.id.title_back_icon);
		titleView = (TextView)parent.findViewById(R.id.title_text_view);
		subtitleView = (TextView)parent.findViewById(R.id.title_sub_text_view);
		rightView = (TextView)parent.findViewById(R.id.title_right_text_view);
	}
	
	public void setOnBackClickListener(View.OnClickListener listener) {
		// The listener goes on the container rather than the icon, so a tap anywhere in the back
		// area triggers it.
		container.setOnClickListener(listener);
	}
	
	public void setOnRightClickListener(View.OnClickListener listener) {
		rightView.setOnClickListener(listener);
	}

	public TextView getTitleView() {
		return titleView;
	}

	public TextView getRightView() {
		return rightView;
	}
	
	public TextView getSubtitleView() {
		return subtitleView;
	}


	public ImageView getBackIcon() {
		return backIcon;
	}
	
}
