/*
 * Single entry point for incoming pass-through push bodies. handleMessage parses and target-checks
 * the JSON, then drops it on a MiPush platform device. Otherwise it uses a persistent key-value
 * cache of message hashes to drop repeats before handing the message to PushNotifier. One instance
 * per process holds the application context and the cache.
 */
package com.elrara.libs.push;

import android.content.Context;

import com.elrara.libs.cache.CacheConfig;
import com.elrara.libs.cache.KeyValueCache;
import com.elrara.libs.util.DevicePlatform;
import com.vanchu.libs.common.util.Logger;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 推送消息内部分发处理 <br/>
 * 根据消息内容中的发送范围筛选消息 <br />
 * 去掉重复消息后交给通知栏显示
 * */
public class PushMessageManager {
    
	private static final String TAG = PushMessageManager.class.getSimpleName(); 
	
	private static PushMessageManager instance;
	
	private Context context;

	private KeyValueCache cache;
	
	/**
	 * Synchronized lazy creation; it keeps only the application context, so the singleton does not
	 * hold a caller's Activity alive.
	 */
	public static synchronized PushMessageManager getInstance(Context context) {
		if(instance == null) {
			instance = new PushMessageManager(context.getApplicationContext());
		}
		return instance;
	}
	
	private PushMessageManager(Context context) {
		this.context = context.getApplicationContext();
		
		CacheConfig config = new CacheConfig();
		config.setMaxCount(500);
		config.setTrimCount(100);
		
		cache = new KeyValueCache(this.context, "push_message", config);
	}
	
	/**
	 * 收到新的推送消息，先筛选版本渠道等之后，再转发显示
	 * @param msgContent 收到的推送消息内容，是JSON串
	 */
	public void handleMessage(String msgContent) {
		PushMessage message = PushMessageParser.parseAndValidate(context, msgContent);
		if (message == null) {
			Logger.debug(TAG, "message no for me,ignore it");
			return;
		}
		// On a MiPush platform device the message is dropped before de-duplication, so nothing is
		// shown or recorded for it.
		if (DevicePlatform.getInstance().isMiPushPlatform(context)) {
			Logger.debug(TAG, "message no for device platform,ignore it");
        	return;
        }
		
		dispatch(msgContent, message);
	}

	/**
	 * 收到新的合法推送消息，去重后转发显示
	 * @param msgContent 
	 * @param message 
	 * 
	 */
	private void dispatch(String msgContent, PushMessage message) {
		
		boolean isNew = markIfNew(msgContent, message.getTime());	//重复的消息不再继续提醒
		if (!isNew) {
			Logger.debug(TAG, "message repeat,ignore it");
			return;
		}
		
		forwardToNotifier(context, message);
	}

	/**
	 * 通过缓存判断消息是否是新消息，是则记录下来
	 * @param msgContent
	 * @param time
	 * @return 
	 */
	private boolean markIfNew(String msgContent, long time) {
		String msgKey;
		try {
			msgKey = md5Hex(msgContent);
			Logger.debug(TAG, "hash message id:" + msgKey);
		} catch (NoSuchAlgorithmException e) {
			Logger.warn(TAG, "message hash fail,use msg time");
			msgKey = String.valueOf(time);
		}

		boolean isNew = false;
        String saveTime = cache.get(msgKey);
        // The message counts as new if its key is absent or if the stored time is more than 86400
        // units older than the message time. For example, stored 1000 and time 90000 gives 90000 -
        // 86400 = 3600 > 1000, so the message is shown again and the stored time is replaced.
        if (saveTime == null || Long.valueOf(saveTime) < time - 3600 * 24) {
        	cache.put(msgKey, String.valueOf(time));
            isNew = true;
        }
        
        return isNew;
	}
	
	/**
	 * 把筛选后确认的有效消息,转发给推送的消息显示模块
	 * @param context
	 * @param message 
	 */
	private void forwardToNotifier(Context context, PushMessage message) {
		PushNotifier.show(context, message);
	}
	
	/**
	 * Each digest byte is masked to 0..255 and written as two lowercase hex digits (-1 becomes ff,
	 * 5 becomes 05), giving a 32-character key.
	 */
	private static String md5Hex(String source) throws NoSuchAlgorithmException {
		byte[] bytes = MessageDigest.getInstance("MD5").digest(source.getBytes());
		StringBuilder sb = new StringBuilder();
		for (byte aByte : bytes) {
			int b = 0xFF & aByte;
			if (b < 0x10) {
				sb.append("0");
			}
			sb.append(Integer.toHexString(b));
		}
		return sb.toString();
	}
}
