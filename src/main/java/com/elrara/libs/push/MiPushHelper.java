/*
 * Connects MiPush SDK callbacks to the app's push flow. Pass-through message bodies go to
 * PushMessageManager for filtering, de-duplication and display. Clicked notification bodies are
 * parsed into a PushMessage and start PushJumpService. A successful registration syncs the alias
 * and topics: the device id becomes the alias, and on a MiPush platform stale VERSION_ and
 * CHANNEL_ topics are unsubscribed while the current ones and TAG_MIUI_ALL are subscribed;
 * elsewhere every topic is unsubscribed.
 */
package com.elrara.libs.push;

import android.content.Context;

import com.elrara.libs.util.AppInfo;
import com.elrara.libs.util.DevicePlatform;
import com.vanchu.libs.common.util.DeviceUtil;
import com.vanchu.libs.common.util.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MiPushHelper {
    
	private static final String TAG = MiPushHelper.class.getSimpleName();

    /**
	 * 把推送消息转发给内部消息管理做处理。
	 * @param context
	 * @param msgContent 
	 */
	public static void dispatchMessage(Context context, String msgContent) {
		PushMessageManager.getInstance(context).handleMessage(msgContent);
	}

	/**
	 * 当消息被用户点击，解析消息然后控制页面跳转。
	 * @param context
	 * @param msgContent 
	 */
	public static void openNotification(Context context, String msgContent) {
		// Unlike pass-through messages, a clicked message skips target filtering and
		// de-duplication; malformed JSON or a missing required field only prints a stack trace and
		// opens nothing.
		try {
			JSONObject json = new JSONObject(msgContent);
			PushMessage pushMessage = new PushMessage(json);

			startPushService(context, pushMessage);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 当小米推送sdk注册完成后，做一些初始化同步工作
	 * @param context
	 */
	public static void onRegistered(Context context) {
		syncTopics(context);
	}

	/**
	 * 同步别名和订阅关系
	 * @param context
	 */
	private static void syncTopics(Context context) {
		syncAlias(context);
		syncSubscriptions(context);
	}

	/**
	 * 退订所有subscription
	 * @param context
	 */
	private static void unsubscribeAll(Context context) {
		List<String> subscriptions = MiPushClient.getAllTopic(context);
		if (subscriptions != null && subscriptions.size() > 0) {
			for (String subscription : subscriptions) {
				MiPushClient.unsubscribe(context, subscription, null);
			}
		}
	}

	/**
	 * 同步订阅数据,退订所有非本版本及渠道的订阅，订阅自己的版本和渠道
	 * @param context
	 */
	private static void syncSubscriptions(Context context) {
		boolean enablePush = DevicePlatform.getInstance().isMiPushPlatform(context);

		if (!enablePush) {//不使用小米推送时退订所有订阅
			unsubscribeAll(context);
			return;
		}

		// The topic list is read once and shared by both syncs; each looks only at topics with its
		// own prefix, so one sync's unsubscriptions do not change the other's decisions.
		List<String> subscriptions = MiPushClient.getAllTopic(context);
		syncVersionTopic(context, subscriptions);
		syncChannelTopic(context, subscriptions);
		
		//订阅全体用户的标签
		MiPushClient.subscribe(context,"TAG_MIUI_ALL", null);
		
	}

	/**
	 * 同步版本订阅数据
	 * 
	 * @param context
	 * 
	 * @param subscriptions
	 *            当前客户端所有订阅
	 */
	private static void syncVersionTopic(Context context,
			List<String> subscriptions) {
		// Example: versionCode 41 with topics [VERSION_40, CHANNEL_a] unsubscribes VERSION_40 and
		// subscribes VERSION_41, leaving CHANNEL_a to syncChannelTopic; if VERSION_41 is already
		// present no subscribe is sent.
		int versionCode = AppInfo.getVersionCode(context);

		String curVersionTopic = "VERSION_" + versionCode;

		if (subscriptions != null && subscriptions.size() > 0) {
			boolean correctVersionTopicExist = false;
			for (String subscription : subscriptions) {
				if (subscription.startsWith("VERSION_")) {
					Logger.debug(TAG, "version topic :" + subscription);
					if (curVersionTopic.equals(subscription)) {
						correctVersionTopicExist = true;
					} else {
						MiPushClient.unsubscribe(context, subscription, null);
					}
				}
			}

			if (!correctVersionTopicExist) {
				MiPushClient.subscribe(context,curVersionTopic, null);
			}
		} else {
			// A null or empty list means there are no topics yet, so the current version topic is
			// subscribed directly.
			MiPushClient.subscribe(context,curVersionTopic, null);
		}

	}

	/**
	 * 同步渠道订阅数据
	 * 
	 * @param context
	 * 
	 * @param subscriptions
	 *            当前客户端所有订阅
	 */
	private static void syncChannelTopic(Context context,
			List<String> subscriptions) {
		String currentChannel = AppInfo.getChannel(context);
		
		// Same scheme as the version topic, keyed by AppInfo.getChannel: channel x keeps CHANNEL_x
		// and drops any other CHANNEL_ topic.
		String curChannelTopic = "CHANNEL_" + currentChannel;

		if (subscriptions != null && subscriptions.size() > 0) {
			boolean correctChannelTopicExist = false;
			for (String subscription : subscriptions) {
				if (subscription.startsWith("CHANNEL_")) {
					Logger.debug(TAG, "channal topic :" + subscription);
					if (curChannelTopic.equals(subscription)) {
						correctChannelTopicExist = true;
					} else {
						MiPushClient.unsubscribe(context, subscription, null);
					}
				}
			}

			if (!correctChannelTopicExist) {
				MiPushClient.subscribe(context,curChannelTopic, null);
			}
		} else {
			MiPushClient.subscribe(context,curChannelTopic, null);
		}

	}
	
	/**
	 * 同步别名
	 * 
	 * @param context
	 */
	private static void syncAlias(Context context) {
		
		// The device id is the alias: every other alias is unset, and the device id is set whether
		// or not it was already present.
		List<String> alias = MiPushClient.getAllAlias(context);
		String currentAlias = DeviceUtil.getDeviceId(context);
		if(alias != null && alias.size() > 0) {
			boolean currentAliasExist = false;
			for(String item : alias) {
				if(currentAlias.equals(item)) {
					currentAliasExist = true;
				} else {
					MiPushClient.unsetAlias(context, item, null);
				}
			}
			
			if(!currentAliasExist) {
				MiPushClient.setAlias(context,DeviceUtil.getDeviceId(context), null);
			}
			
			MiPushClient.setAlias(context,currentAlias, null);
		} else {
			MiPushClient.setAlias(context,currentAlias, null);
		}
	}

    /**
     * Starts PushJumpService with the same intent a notification built by PushNotifier carries, so
     * a MiPush click follows the same jump path.
     */
    private static void startPushService(Context context, PushMessage pushMessage) {
        context.startService(PushNotifier.getJumpIntent(context, pushMessage));
    }

}
