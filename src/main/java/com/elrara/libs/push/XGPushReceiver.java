/*
 * Receives XG push callbacks; only pass-through text messages are acted on, and they go to
 * PushMessageManager for filtering, de-duplication and display. The registration, tag, unregister,
 * shown and clicked callbacks are empty.
 */
package com.elrara.libs.push;

import android.content.Context;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.vanchu.libs.common.util.Logger;

/**
 * 信鸽推送回调处理器
 */
public class XGPushReceiver extends XGPushBaseReceiver {

	@Override
	public void onDeleteTagResult(Context context, int errorCode, String tagName) {
	}

	@Override
	public void onNotifactionClickedResult(Context context, XGPushClickedResult result) {
	}

	@Override
	public void onNotifactionShowedResult(Context context, XGPushShowedResult result) {
	}

	@Override
	public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result) {
	}

	@Override
	public void onSetTagResult(Context context, int errorCode, String tagName) {
	}

	/**
	 * 接收到透传消息，在这个回调里面处理逻辑
	 */
	@Override
	public void onTextMessage(Context context, XGPushTextMessage msg) {
		handleTextMessage(context, msg);
	}
	
	@Override
	public void onUnregisterResult(Context context, int errorCode) {
	}

	private void handleTextMessage(Context context, XGPushTextMessage msg) {
		// A null context or message is logged as an error and dropped.
		if (context != null && msg != null) {
			String msgContent = msg.getContent();
			Logger.debug("XGPushReceiver", "receive xg push msg:\n"+msgContent);
			
			// XG messages share the MiPush pass-through path, including the drop on MiPush
			// platform devices.
			PushMessageManager.getInstance(context).handleMessage(msgContent);
		} else {
			Logger.error("XGPushReceiver", "receive xg push msg: msg is null");
		}
		
	}
	
}
