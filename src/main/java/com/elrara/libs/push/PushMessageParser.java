/*
 * Turns a push JSON body into a PushMessage and accepts it only if PushMessageType accepts its
 * type and its version and channel lists admit this install.
 */
package com.elrara.libs.push;

import android.content.Context;

import com.elrara.libs.util.AppInfo;
import com.vanchu.libs.common.util.AppUtil;
import com.vanchu.libs.common.util.Logger;

import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageParser {
	
	private static final String TAG = PushMessageParser.class.getSimpleName();
	
	/**
	 * 解析收到的推送消息内容JSON串，判断类型、版本、渠道是否符合，最终得到PushMessage对象
	 * @param context
	 * @param msgContent 
	 * @return 解析出PushMessage对象，不符合时为null
	 */
	public static PushMessage parseAndValidate(Context context, String msgContent) {
		PushMessage message = parseMessage(msgContent);
		boolean acceptable = (null != message) && matchesTarget(context, message);
		return acceptable ? message : null;
	}

	private static boolean matchesTarget(Context context, PushMessage message) {
		boolean matchesTarget = true;
		HashSet<String> versions = message.getVersions();
		HashSet<String> channels = message.getChannels();

		String curVersion = AppUtil.getVersionName(context);

		String curChannel = AppInfo.getChannel(context);

		// An empty list matches everything; otherwise the exact current version name or channel
		// must be listed. For example, versions {2.0, 2.1} match version name 2.1 but reject 2.2.
		boolean versionMatches = versions.size() == 0 || versions.contains(curVersion);
		boolean channelMatches = channels.size() == 0 || channels.contains(curChannel);
		if (!versionMatches || !channelMatches) {
			Logger.debug(TAG, "version or channel is out of settings");
			matchesTarget = false;
		}
		return matchesTarget;
	}

	private static PushMessage parseMessage(String msgContent) {
		
		PushMessage pushMsg = null;
		// Malformed JSON or a missing required field is logged and yields null, as does a type
		// that PushMessageType rejects.
		try {
			JSONObject json = new JSONObject(msgContent);
			pushMsg = new PushMessage(json);
		} catch (JSONException e) {
			Logger.logException(e);
		}

		if (pushMsg == null) {
			Logger.error(TAG, "textMessage(): pushMsg is null");
			return null;
		}
		
		if (!PushMessageType.isValid(pushMsg.getType())) {
			Logger.error(TAG, "textMessage(): pushMsg.type invalid, type=" + pushMsg.getType());
			return null;
		}
		
		return pushMsg;
	}
}
