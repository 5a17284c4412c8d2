/*
 * Per-cell click handler that reports its fixed platform through the adapter's current listener,
 * read at click time so a listener set later still takes effect.
 */
package com.elrara.libs.share.popup;

import android.view.View;

import com.elrara.libs.share.platform.SharePlatform;

class SharePlatformClickListener implements View.OnClickListener {

	final SharePlatform platform;
	final SharePlatformAdapter adapter;

	SharePlatformClickListener(SharePlatformAdapter adapter, SharePlatform platform) {

		this.adapter = adapter;
		this.platform = platform;
	}

	@Override
	public void onClick(View v) {
		// With no listener set, the click is silently dropped.
		if (adapter.listener != null) {
			adapter.listener.onPlatformSelected(platform);
		}
	}
}
