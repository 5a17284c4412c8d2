package com.elrara.apps.carcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.elrara.apps.carcare.browser.BrowserActivity;
import com.elrara.apps.carcare.calcresult.CalculateResultActivity;
import com.elrara.apps.carcare.care.state.CarCareStateEntity;
import com.elrara.apps.carcare.care.state.CarCareStateManager;
import com.elrara.apps.carcare.push.PushActivateUtil;
import com.elrara.libs.push.PushJumpService;
import com.elrara.libs.upgrade.UpgradeGate;
import com.elrara.standin.StandInServer;
import com.vanchu.libs.common.util.DeviceUtil;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** Push messages, deep links, the upgrade check, downloads and the start-up reports. */
@RunWith(RobolectricTestRunner.class)
public class PushLinkTest {

    /**
     * Shared by all tests: they count its logged requests per path and edit its "latest" JSON
     * data, so any edit must be undone before the test ends.
     */
    private static StandInServer server;
    private Application app;
    private MainActivity main;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @Before
    public void openMain() {
        app = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start and resume. Net.settle() then lets the
        // requests it started finish, and clearing its started activities keeps start-up
        // navigation out of the assertions.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Net.settle();
        shadowOf(main).clearNextStartedActivities();
    }

    @Test
    public void pushedMessageNotifiesAndItsTapFollowsTheLink() throws Exception {
        // The url value is percent-encoded, so the link handler must decode it; the check below
        // expects "/promo.html".
        push(message("保养提醒").put("link", "carcare://webview?title=活动&url=%2Fpromo.html"));
        Notification notification = latestNotification("保养提醒");

        // The notification's content intent carries the intent for PushJumpService, so starting
        // that service by hand reproduces a tap.
        Intent service = shadowOf(notification.contentIntent).getSavedIntent();
        Robolectric.buildService(PushJumpService.class, service).create().startCommand(0, 1);
        Intent jump = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), jump.getComponent().getClassName());

        // Opening MainActivity with the jump intent must forward to BrowserActivity, with the
        // link's title and decoded url as extras.
        ActivityController<MainActivity> opened = Robolectric.buildActivity(MainActivity.class, jump).setup();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("活动", page.getStringExtra("title"));
        assertEquals("/promo.html", page.getStringExtra("url"));

        // a rotation neither follows the link again nor asks for the version again
        Net.settle();
        // The count is taken before recreate(), so the assertion below fails if the rotation sends
        // another version check.
        int checks = server.requestsTo("/mobi/v1/config/latest.json").size();
        opened.recreate();
        Net.settle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(checks, server.requestsTo("/mobi/v1/config/latest.json").size());
    }

    @Test
    public void miuiStartRegistersTheDeviceAliasAndTheVersionAndChannelTopics() {
        // A MIUI version property makes the application's onCreate take the MiPush path; idling
        // the main looper lets that registration run.
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V14");
        ((CarCareApplication) app).onCreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one alias is expected: the device id.
        assertEquals(Arrays.asList(DeviceUtil.getDeviceId(app)), MiPushClient.getAllAlias(app));
        // containsAll rather than equality, so other topics may be registered too.
        assertTrue(MiPushClient.getAllTopic(app).containsAll(Arrays.asList("VERSION_1", "CHANNEL_official")));
    }

    @Test
    public void miPushNotificationClickTakesTheSamePath() throws Exception {
        JSONObject message = message("小米通知").put("link", "carcare://webview?title=小米&url=%2Fmi.html");
        // A Xiaomi broadcast with clicked=true must reach the same PushJumpService as a normal
        // tap, with the raw link in the push_msg_link extra.
        app.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").putExtra("clicked", true)
                .putExtra("content", message.toString()));
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(PushJumpService.class.getName(), service.getComponent().getClassName());
        assertEquals("carcare://webview?title=小米&url=%2Fmi.html", service.getStringExtra("push_msg_link"));
    }

    @Test
    public void duplicateAndMistargetedMessagesAreDropped() throws Exception {
        // The count is taken after the first push. The repeat, a version list without the app's
        // version, another channel and type 7 must each add nothing; a message whose version list
        // holds 1.0 on channel official must still show.
        JSONObject once = message("只提醒一次");
        push(once);
        int shown = notifications().size();
        push(once);
        push(message("别的版本").put("version", "0.1,0.2"));
        push(message("别的渠道").put("channel", "other"));
        push(message("别的类型").put("type", 7));
        assertEquals(shown, notifications().size());
        push(message("本版本本渠道").put("version", "0.1,1.0").put("channel", "official"));
        // latestNotification throws AssertionError when no title matches, so this call is itself
        // the assertion.
        latestNotification("本版本本渠道");
    }

    @Test
    public void unlockRemindsAfterThirtyDaysAway() {
        // 24 * 3600 = 86400 as int, and * 1000L makes it long: 86,400,000 ms. The long matters
        // below, where 31 * day = 2,678,400,000 exceeds the int range.
        long day = 24 * 3600 * 1000L;
        // Ten days since the last activation is under the thirty-day limit, so the unlock
        // broadcast must post nothing.
        PushActivateUtil.saveLastActivateTime(app, System.currentTimeMillis() - 10 * day);
        int shown = notifications().size();
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, notifications().size());

        // Thirty-one days is past the limit, so the next unlock must post the reminder
        // notification.
        PushActivateUtil.saveLastActivateTime(app, System.currentTimeMillis() - 31 * day);
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = latestNotification("汽车保养助手");
        assertEquals("好久不见，来看看爱车该保养了吗？", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void eachLinkKindIsFollowed() {
        // The https URL arrives percent-encoded and must reach the browser page decoded.
        LinkFactory.execute(main, "carcare://webview?title=帮助&url=https%3A%2F%2Fexample.org%2Fh.html");
        assertEquals("https://example.org/h.html", shadowOf(main).getNextStartedActivity().getStringExtra("url"));

        int checks = server.requestsTo("/mobi/v1/config/latest.json").size();
        // The upgrade link sends a config request; the await passes once the logged count rises
        // above the earlier one.
        LinkFactory.execute(main, "carcare://upgrade");
        Net.await(() -> server.requestsTo("/mobi/v1/config/latest.json").size() > checks);

        DownloadManager dm = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        int downloads = shadowOf(dm).getRequestCount();
        // With a DownloadManager present, a download link enqueues exactly one request.
        LinkFactory.execute(main, "carcare://download?url=http://127.0.0.1/a.apk&title=应用&desc=说明");
        assertEquals(downloads + 1, shadowOf(dm).getRequestCount());

        CarCareStateManager manager = CarCareStateManager.getInstance(app);
        // Brand, two timestamps, an empty item list, mileage 100 and displacement 2.0, the same
        // argument order the result-screen tests use.
        CarCareStateEntity car = new CarCareStateEntity("红旗", 1000000L, 2000000L, new ArrayList<>(), 100, 2.0f);
        manager.add(car);
        // syncAll uploads the car, and the server's reply sets its server id; the await waits
        // until that id is set.
        manager.syncAll();
        Net.await(() -> car.getServerId() != null);
        // The detail link looks the car up by server id and passes the matching entity to the
        // result screen; an unknown id starts nothing.
        LinkFactory.execute(main, "carcare://detail?id=" + car.getServerId());
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CalculateResultActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(car, detail.getSerializableExtra("intent_key_entity"));
        LinkFactory.execute(main, "carcare://detail?id=no-such-car");
        assertNull(shadowOf(main).getNextStartedActivity());

        // A plain http link becomes an ACTION_VIEW intent for an outside browser.
        LinkFactory.execute(main, "http://example.org/news.html");
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        // With activity checking on, a start that no activity can resolve fails instead of being
        // recorded, so the app must fall back to its error toast.
        shadowOf(app).checkActivities(true);
        LinkFactory.execute(main, "http://example.org/news.html");
        assertEquals("打开失败，未找到浏览器", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upgradeIsOfferedAsForcedOptionalOrNone() throws Exception {
        // The server's shared data is edited in place, which is why the finally block restores it.
        JSONObject latest = server.data.getJSONObject("latest");
        try {
            // With the lowest supported version at 1.0 the dialog offers a choice: the forced text
            // is hidden and the choice layout shown.
            latest.put("lastestVersion", "1.2").put("lowVersion", "1.0").put("title", "新版本");
            View dialog = upgradeDialog();
            assertEquals(View.GONE, dialog.findViewById(R.id.upgrade_force_txt).getVisibility());
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout_upgrade_choose).getVisibility());
            ShadowDialog.getLatestDialog().dismiss();

            // below the lowest supported version the upgrade is forced
            latest.put("lowVersion", "1.1");
            // Raising the lowest version to 1.1 forces the upgrade: only the forced text shows,
            // and tapping it enqueues one download.
            dialog = upgradeDialog();
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.upgrade_force_txt).getVisibility());
            assertEquals(View.GONE, dialog.findViewById(R.id.layout_upgrade_choose).getVisibility());
            DownloadManager dm = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
            int downloads = shadowOf(dm).getRequestCount();
            dialog.findViewById(R.id.upgrade_force_txt).performClick();
            assertEquals(downloads + 1, shadowOf(dm).getRequestCount());

            // With the latest version back at 1.0 no dialog may open, so the latest dialog must be
            // the same object as before the check.
            latest.put("lastestVersion", "1.0").put("lowVersion", "1.0").put("isForce", "0");
            Dialog before = ShadowDialog.getLatestDialog();
            check();
            assertEquals(before, ShadowDialog.getLatestDialog());
        } finally {
            // Restores the no-upgrade values so that later tests never meet an upgrade dialog.
            latest.put("lastestVersion", "1.0").put("lowVersion", "1.0").put("isForce", "0");
        }
    }

    @Test
    public void downloadFallsBackToTheBrowser() {
        // Removing the download service from the base context makes the download link fall back to
        // an ACTION_VIEW intent whose data is the apk URL.
        ShadowContextImpl context = Shadow.extract(app.getBaseContext());
        context.setSystemService(Context.DOWNLOAD_SERVICE, null);
        LinkFactory.execute(main, "carcare://download?url=http://127.0.0.1/b.apk&title=应用&desc=说明");
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1/b.apk", browser.getDataString());
    }

    @Test
    public void openingTheAppIsReportedOnceADay() {
        // The earlier report comes from openMain's start; a second start on the same day must not
        // add one.
        int reports = server.requestsTo("/mobi/v1/report/active.json").size();
        Robolectric.buildActivity(MainActivity.class).setup();
        Net.settle();
        assertEquals(reports, server.requestsTo("/mobi/v1/report/active.json").size());
        // get(reports - 1) needs at least one earlier report, otherwise index -1 throws.
        assertTrue(server.requestsTo("/mobi/v1/report/active.json").get(reports - 1).contains("isOpenApp=1"));
    }

    private void check() {
        UpgradeGate.checkUpgrade(main, "1005", "1");
        int asked = server.requestsTo("/mobi/v1/config/latest.json").size();
        Net.await(() -> server.requestsTo("/mobi/v1/config/latest.json").size() >= asked);
        // settle() gives the request and any dialog it opens time to finish before the caller
        // inspects ShadowDialog.
        Net.settle();
    }

    private View upgradeDialog() {
        check();
        // The dialog must be showing; its root view is returned so that both the forced text and
        // the choice layout can be found by id.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.findViewById(R.id.upgrade_title_txt).getRootView();
    }

    /**
     * Type 1 is the kind the app accepts; type 7 is dropped above. The time is in seconds, and the
     * ticker repeats the title.
     */
    private static JSONObject message(String title) throws Exception {
        return new JSONObject().put("type", 1).put("title", title).put("text", title + "的内容").put("ticker", title)
                .put("time", System.currentTimeMillis() / 1000);
    }

    private void push(JSONObject message) {
        // Sent as a broadcast on this action; idling the main looper runs the receiver, so any
        // notification is posted before push returns.
        app.sendBroadcast(new Intent("com.tencent.android.tpush.action.PUSH_MESSAGE").putExtra("content", message.toString()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private java.util.List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private Notification latestNotification(String title) {
        for (Notification notification : notifications()) {
            // String.valueOf turns a missing title into "null" instead of throwing, and the first
            // match in list order is returned.
            if (title.equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                return notification;
            }
        }
        throw new AssertionError("no notification " + title);
    }
}
