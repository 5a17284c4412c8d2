/*
 * Grid adapter that turns each SharePlatform into a centered TextView showing its name with its
 * icon above it. The adapter does not forward item clicks itself: each cell gets its own
 * SharePlatformClickListener, which reads the listener field here at click time and reports the
 * platform.
 */
package com.elrara.libs.share.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrara.libs.R;
import com.elrara.libs.share.platform.SharePlatform;

import java.util.List;

/**
 * 分享平台列表的adapter。
 */
public class SharePlatformAdapter extends BaseAdapter {

	private List<SharePlatform> platforms;
	private Activity activity;
	/**
	 * Package-private so SharePlatformClickListener can read it; while it is null, taps on cells
	 * do nothing.
	 */
	PlatformSelectListener listener;

	public SharePlatformAdapter(Activity activity, List<SharePlatform> platforms) {
		this.activity = activity;
		this.platforms = platforms;
	}

	public void setListener(PlatformSelectListener listener) {
		this.listener = listener;
	}

	public int getCount() {
		return platforms.size();
	}

	public SharePlatform getPlatform(int position) {
		return platforms.get(position);
	}

	public Object getItem(int position) {
		return getPlatform(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored and a new TextView is built on every call, so no recycled cell
		// can keep a stale platform or click listener.
		return createItemView(getPlatform(position));
	}

	private TextView createItemView(SharePlatform platform) {
		TextView shareItem = new TextView(activity);
		shareItem.setTextColor(activity.getResources().getColor(R.color.popwindow_share_txt));
		shareItem.setGravity(Gravity.CENTER_HORIZONTAL);
		shareItem.setText(platform.getPlatformName());
		shareItem.setCompoundDrawablesWithIntrinsicBounds(0, platform.getPlatformResId(), 0, 0);
		// Converts 11 dp to pixels for the gap between icon and label; for example, at density 1.5
		// this gives (int)(16.5 + 0.5) = 17 px.
		shareItem.setCompoundDrawablePadding(dpToPx(activity, 11));
		shareItem.setOnClickListener(new SharePlatformClickListener(this, platform));
		return shareItem;
	}

	private int dpToPx(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

}
