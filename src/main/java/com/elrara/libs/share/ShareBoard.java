/*
 * Coordinates sharing from an Activity. Content is registered per target platform, and a lazily
 * built SharePopup lets the user pick a platform. The pick returns through
 * BoardPlatformSelectListener into shareTo, which hands the matching content to a handler from
 * ShareHandlerFactory. The static relay is replaced each time a board is constructed, so handler
 * results and the static notify methods reach the most recently constructed board's listener.
 */
package com.elrara.libs.share;

import android.app.Activity;

import com.elrara.libs.share.content.BaseShareContent;
import com.elrara.libs.share.handler.ShareHandlerFactory;
import com.elrara.libs.share.platform.SharePlatform;
import com.elrara.libs.share.platform.SharePlatformProvider;
import com.elrara.libs.share.popup.SharePopup;
import com.elrara.libs.share.task.ShareDispatcher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareBoard {
	
	private Activity					activity;
	
	private SharePlatformProvider 		registry;
	private Map<SharePlatform, BaseShareContent> contents;
	private SharePopup					popup;
	private List<SharePlatform>			platforms;

	private int							columns = 3;
	private String						tag;
	/**
	 * While true, the next addContent clears all earlier content first; resetShare sets it back to
	 * true, so a new batch replaces the old one.
	 */
	private boolean						fresh = true;
	private int							dialogStyle = 2;
	
	private static ShareCallbackRelay	relay;
	
	ShareListener						listener;
	
	private String						position;
	
	public ShareBoard(Activity act, String position) {
		this.activity = act;
		this.position = position;
		initShare();
	}
	
	public void addContent(BaseShareContent content) {
		if (content == null)
			return;
		
		if (fresh) {
			this.contents.clear();
			fresh = false;
		}
		
		// Content is keyed by its target platform, so adding content for a platform that is
		// already present replaces it and the latest one wins.
		SharePlatform platform = content.getTargetPlatform();
		
		if (contents.containsKey(platform))
			contents.remove(platform);
		
		this.contents.put(platform, content);
	}
	
	public void resetShare() {
		fresh = true;
		if (this.popup == null)
			createPopup();

		popup.show(null);
	}
	
	public void startShare() {
		if (this.popup == null)
			createPopup();

		popup.dismiss();
	}
	
	public boolean isSharing() {
		if (this.popup == null)
			return false;
		
		return this.popup.isShown();
	}
	
	public static void notifySuccess(SharePlatform platform) {
	    if (relay != null)
		relay.onSuccess(platform);
	}
	
	public static void notifyFailure(SharePlatform platform) {
	    if (relay != null)
		relay.onFailure(platform);
	}
	
	private void initShare() {
		relay = new ShareCallbackRelay(this);
		
		this.registry = new SharePlatformProvider();
		this.contents = new HashMap<SharePlatform, BaseShareContent>();
		this.platforms = registry.getPlatforms();
	}
	
	private void createPopup() {
		// The platform list is read again from the registry each time the popup is built.
		this.platforms = registry.getPlatforms();
		this.popup = new SharePopup(this.activity, this.platforms, this.columns, position);

		popup.setTitle(tag);
		popup.setListener(new BoardPlatformSelectListener(this));
	}
	
	final void shareTo(SharePlatform platform) {
		if (contents.containsKey(platform)) {
			dispatchShare(platform, contents.get(platform));
			return;
		}

		// There is no content for this platform, so content registered under GENERIC is used
		// instead, still dispatched to the selected platform's handler.
		BaseShareContent content = this.contents.get(SharePlatform.GENERIC);
		if (content != null) {
			dispatchShare(platform, content);
			return;
		}
		
		// With neither specific nor generic content, the request goes to ShareDispatcher with a
		// WEIXIN flag and a callback bound to this board and platform.
		boolean weixin = platform.equals(SharePlatform.WEIXIN);
		ShareDispatcher.dispatch(this.activity, weixin, dialogStyle,
				new ShareTaskCallback(this, platform));
	}
	
	private void dispatchShare(SharePlatform platform, BaseShareContent content) {
		if (listener != null)
			listener.onShareStart(platform);
		
		ShareHandlerFactory.forPlatform(platform).share(activity, content, relay);
	}
	
}
