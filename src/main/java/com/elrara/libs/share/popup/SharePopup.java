/*
 * Full-screen popup that shows a grid of share platforms with a cancel button and reports the
 * chosen platform to an outside listener. The constructor runs init, which inflates the layout,
 * wires the grid adapter back to this popup, binds cancel and creates the PopupWindow, so show and
 * dismiss can be called right after construction. A tap on a cell runs onPlatformSelected, which
 * forwards the platform and then dismisses. Show and dismiss each start a 200 ms value animation
 * that runs in opposite directions.
 */
package com.elrara.libs.share.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elrara.libs.R;
import com.elrara.libs.share.platform.SharePlatform;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.List;
import java.util.Properties;

/**
 * 分享的popupwindow界面
 * 
 */
public class SharePopup implements PlatformSelectListener {

	/**
	 * Set by show and cleared by dismiss before either checks the window, so isShown reports the
	 * last request rather than whether the PopupWindow is actually visible.
	 */
	private boolean shown;

	Activity activity;
	/**
	 * Optional placement label; an empty or null value skips the Properties step in show and in
	 * the background click handler.
	 */
	String position; // 弹出的窗口的位置
	private PopupWindow popupWindow;
	private View contentView;
	private PlatformSelectListener listener;
	private List<SharePlatform> platforms;
	private int columns;

	public SharePopup(Activity activity, List<SharePlatform> platforms, int columns, String position) {
		this.activity = activity;
		this.platforms = platforms;
		this.columns = columns;
		this.position = position;
		init();
	}

	public void setListener(PlatformSelectListener listener) {
		this.listener = listener;
	}
	
	public void setTitle(String title) {
		// A null or empty title leaves the layout's default title text in place.
		if (contentView == null || TextUtils.isEmpty(title)) {
			return;
		}
		TextView titleText = (TextView) contentView.findViewById(R.id.popwindow_share_title_txt);
		titleText.setText(title);
	}

	private void init() {
		inflateView();
		setupGrid();
		bindCancel();
		createPopupWindow();

		// Dimming is applied only when the activity is not finishing and the content view already
		// has window layout params; otherwise init returns after building the window.
		if (activity.isFinishing() || !(activity instanceof Activity)) {
			return;
		}
		WindowManager manager = activity.getWindowManager();
		LayoutParams p;
		if (contentView.getLayoutParams() instanceof LayoutParams) {
			p = (LayoutParams) contentView.getLayoutParams();
		} else {
			return;
		}

		// dimAmount 0.5 with FLAG_DIM_BEHIND darkens what lies behind this view to half strength,
		// and updateViewLayout applies the change.
		p.dimAmount = 0.5f;
		p.flags |= LayoutParams.FLAG_DIM_BEHIND;
		manager.updateViewLayout(contentView, p);
	}

	private void createPopupWindow() {
		// The window fills the parent in both directions and is not focusable; with a null
		// background, its look comes entirely from the inflated layout and the animation style.
		popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(null);
		popupWindow.setAnimationStyle(R.style.popupwindow_share);
	}

	private void inflateView() {
		contentView = LayoutInflater.from(activity).inflate(R.layout.popwindow_share, null);
		// A tap on the content view's own area dismisses the popup, while the grid cells and the
		// cancel button handle their own clicks.
		contentView.setOnClickListener(new SharePopupClickListener(this));
	}

	private void bindCancel() {
		Button cancelBtn = (Button) contentView.findViewById(R.id.popwindow_share_cancel);
		cancelBtn.setOnClickListener(new SharePopupCancelListener(this));
	}

	private void setupGrid() {
		GridView sharePlatformsView = (GridView) contentView.findViewById(R.id.popwindow_share_gridview);
		// A fully transparent selector (color 0) stops the grid from drawing a highlight behind a
		// pressed cell.
		sharePlatformsView.setSelector(new ColorDrawable(0));
		sharePlatformsView.setNumColumns(columns);
		SharePlatformAdapter platformAdapter = new SharePlatformAdapter(activity, platforms);
		// The popup itself is the adapter's listener, so every cell tap goes through
		// onPlatformSelected.
		platformAdapter.setListener(this);
		sharePlatformsView.setAdapter(platformAdapter);
	}

	public void dismiss() {
		shown = false;
		// The out animation starts only if the window was actually showing, so repeated dismiss
		// calls do not run it again.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			animateOut();
		}
	}

	public void show(View root) {
		shown = true;

		if (!TextUtils.isEmpty(position)) {
			Properties prop = new Properties();
			prop.put("position", position);
		}

		if (popupWindow != null && !popupWindow.isShowing()) {
			// With a null root, the content view itself is used as the anchor; the window sits at
			// the bottom with no offset.
			popupWindow.showAtLocation((root == null ? contentView : root), Gravity.BOTTOM, 0, 0);
			animateIn();
		}
	}

	public boolean isShown() {
		return shown;
	}

	@Override
	public void onPlatformSelected(SharePlatform platform) {
		// The outside listener hears the choice first and then the popup closes; with no listener
		// set, a tap simply closes it.
		if (listener != null) {
			listener.onPlatformSelected(platform);
		}
		dismiss();
	}

	/* 动画 */
	private void animateIn() {
		// Animates a value from 1 to 0.5 over 200 ms, accelerating, and passes each frame to the
		// show animation listener.
		ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.5f);
		animator.setDuration(200L);
		animator.setInterpolator(new AccelerateInterpolator());
		animator.addUpdateListener(new SharePopupShowAnimListener(this));
		animator.start();
	}

	private void animateOut() {
		// Runs the reverse range, 0.5 back to 1, with the same 200 ms duration and interpolator,
		// passing each frame to the dismiss animation listener.
		ValueAnimator animator = ValueAnimator.ofFloat(0.5f, 1f);
		animator.setDuration(200L);
		animator.setInterpolator(new AccelerateInterpolator());
		animator.addUpdateListener(new SharePopupDismissAnimListener(this));
		animator.start();
	}

}
