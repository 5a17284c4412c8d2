// Stand-in for the Xiaomi MiPush SDK (MiPushClient): no MiPush service on this host; aliases and topics are kept in memory.
// registerPush answers as the SDK does: a RECEIVE_MESSAGE broadcast to this app with the extra "command" = "register",
// which the stand-in PushMessageReceiver hands to onReceiveRegisterResult with result code 0.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class MiPushClient {

    private static final List<String> aliases = new ArrayList<String>();
    private static final List<String> topics = new ArrayList<String>();

    public static void registerPush(Context context, String appId, String appKey) {
        context.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(context.getPackageName())
                .putExtra("command", "register"));
    }

    public static List<String> getAllAlias(Context context) {
        return new ArrayList<String>(aliases);
    }

    public static void setAlias(Context context, String alias, String category) {
        if (!aliases.contains(alias)) {
            aliases.add(alias);
        }
    }

    public static void unsetAlias(Context context, String alias, String category) {
        aliases.remove(alias);
    }

    public static List<String> getAllTopic(Context context) {
        return new ArrayList<String>(topics);
    }

    public static void subscribe(Context context, String topic, String category) {
        if (!topics.contains(topic)) {
            topics.add(topic);
        }
    }

    public static void unsubscribe(Context context, String topic, String category) {
        topics.remove(topic);
    }
}
