/*
 * Checks the result screen's ratings and advice, the help and browser pages, and sharing, each by
 * opening an activity under Robolectric with a crafted intent. car() and item() build fixtures
 * whose dates are counted back from now by monthsAgo(); open() passes the car under
 * intent_key_entity to CalculateResultActivity, and text() reads a TextView. Sharing is observed
 * through log lines tagged SocialHandler, which shared() filters by platform prefix after
 * choosePlatform() taps a label in the latest popup's grid.
 */
package com.elrara.apps.carcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.elrara.apps.carcare.browser.BrowserActivity;
import com.elrara.apps.carcare.browser.HelpActivity;
import com.elrara.apps.carcare.calcresult.CalculateResultActivity;
import com.elrara.apps.carcare.care.item.CarCareItemEntity;
import com.elrara.apps.carcare.care.state.CarCareStateEntity;
import com.elrara.libs.config.ServerConfig;
import com.elrara.libs.upgrade.UpgradeConfigLoader;
import com.elrara.standin.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The result screen, the help and browser pages, and sharing. */
@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void resultForAKnownCar() {
        // Mileage 30000 and item 1000 cared for 12 months ago, with the car's two dates fixed by
        // car() at 60 and 48 months ago.
        CalculateResultActivity result = open(car("大众", 1.6f, 30000, item(1000, 12)));
        assertEquals("6.80升/百公里", text(result, R.id.oilWearValue));
        assertEquals("低磨损", text(result, R.id.tyreValue));
        assertEquals("需要更换", text(result, R.id.machineValue));
        assertEquals("需要更换", text(result, R.id.airValue));
        assertEquals("无需更换", text(result, R.id.stopValue));
        assertEquals("需要更换", text(result, R.id.airCleanValue));
        assertEquals("您的爱车有多个项目需要保养，请尽快去保养吧！", text(result, R.id.advice));

        // Home starts MainActivity, while the title's back container finishes the screen.
        result.findViewById(R.id.homeButton).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        result.findViewById(R.id.title_back_container).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void advisorRatesByTimeAndMileage() {
        // tyre by months since its care: under 30 low wear, under 36 medium, else replace
        assertEquals("中度磨损", text(open(car("大众", 1.6f, 100, item(1000, 32))), R.id.tyreValue));
        // Forty months is past the 36-month bound, so the tyre needs replacing.
        assertEquals("需要更换", text(open(car("大众", 1.6f, 100, item(1000, 40))), R.id.tyreValue));
        // a cared item by months since its care, an uncared one by mileage; mostly healthy gives the good tip
        CalculateResultActivity healthy = open(car("大众", 1.6f, 100, item(1001, 2), item(1002, 13)));
        assertEquals("无需更换", text(healthy, R.id.machineValue));
        assertEquals("需要更换", text(healthy, R.id.airValue));
        assertEquals("您的爱车状况良好，请继续保持按时保养。", text(healthy, R.id.advice));
        // The tyre at 32 months is medium wear, and with mileage 9000 the advice is the partial
        // one.
        CalculateResultActivity mixed = open(car("大众", 1.6f, 9000, item(1000, 32)));
        assertEquals("您的爱车部分项目需要注意，记得按时保养。", text(mixed, R.id.advice));
    }

    @Test
    public void oilWearFallsBackToTheGeneralTable() {
        // a brand missing from the brand table, or a displacement missing for the brand, takes the general table
        assertEquals("6.80升/百公里", text(open(car("长安", 1.5f, 100)), R.id.oilWearValue));
        // Same brand, but the expected values differ with displacement, so the lookup is keyed by
        // brand and displacement together.
        assertEquals("7.20升/百公里", text(open(car("本田", 1.7f, 100)), R.id.oilWearValue));
        assertEquals("6.90升/百公里", text(open(car("本田", 1.8f, 100)), R.id.oilWearValue));
    }

    @Test
    public void shareSendsTheResultToWeixin() {
        // the start fetches the app config, which names the share image
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Net.await(() -> UpgradeConfigLoader.getAppIcon(main, "").contains("127.0.0.1"));
        CalculateResultActivity result = open(car("大众", 1.6f, 30000));
        result.findViewById(R.id.shareButton).performClick();
        choosePlatform("微信好友");
        // The WeChat share loads its image first and logs later, hence the await; the QQ share
        // below needs none.
        Net.await(() -> shared("weixin").size() > 0);
        String sent = shared("weixin").get(0);
        assertTrue(sent, sent.contains("timeline=false title=我的爱车该保养了，你的呢？"));
        assertTrue(sent, sent.contains("summary=我用汽车保养助手给爱车做了个体检，你也来试试吧"));
        // This ServerConfig is the app's own config class, not the one imported from the libs
        // package.
        assertTrue(sent, sent.contains("url=" + com.elrara.apps.carcare.config.ServerConfig.baseUrl + "/share_page.html?param="));
        assertTrue(sent, sent.contains("thumb=true"));
    }

    @Test
    public void helpPageLoadsAndShares() {
        CalculateResultActivity result = open(car("大众", 1.6f, 100));
        // The tyre question opens HelpActivity for the tyre page, whose URL is built on baseUrl.
        result.findViewById(R.id.tyreQuestion).performClick();
        Intent intent = shadowOf(result).getNextStartedActivity();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        String url = com.elrara.apps.carcare.config.ServerConfig.baseUrl + "/automobile_tire.html";
        assertEquals(url, shadowOf((WebView) help.findViewById(R.id.webView)).getLastLoadedUrl());

        // On the help page this button opens the share popup that choosePlatform reads.
        help.findViewById(R.id.reloadButton).performClick();
        choosePlatform("QQ好友");
        String sent = shared("qq").get(0);
        // The shared URL is the page URL with ?id=sharePage appended.
        assertTrue(sent, sent.contains("title=轮胎多久该换？ summary=汽车保养助手，帮你算算爱车该保养什么 url=" + url + "?id=sharePage"));

        // WeChat loads the share image first
        help.findViewById(R.id.reloadButton).performClick();
        choosePlatform("微信好友");
        Net.await(() -> shared("weixin").size() > 0);
        sent = shared("weixin").get(0);
        assertTrue(sent, sent.contains("title=轮胎多久该换？ summary=汽车保养助手，帮你算算爱车该保养什么 url=" + url + "?id=sharePage thumb=true"));
    }

    @Test
    public void browserLoadsPagesAndAnswersTheBridge() {
        BrowserActivity page = openBrowser("/appwall.html");
        // A relative path is prefixed with the libs ServerConfig.hostUrl, while an absolute URL is
        // loaded unchanged.
        assertEquals(ServerConfig.hostUrl + "/appwall.html", loadedUrl(page));
        assertEquals("https://example.org/a.html", loadedUrl(openBrowser("https://example.org/a.html")));

        // The page exposes its bridge to scripts under the name "Life". The calls below invoke it
        // as a script would; each posts to the main thread, so the looper is idled before
        // checking.
        Object bridge = shadowOf((WebView) page.findViewById(R.id.mine_privacy_content)).getJavascriptInterface("Life");
        ((com.elrara.libs.h5.JsBridge) bridge).MakeToast("{\"msg\":\"你好\"}", 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        ((com.elrara.libs.h5.JsBridge) bridge).GoBack("", 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    private static BrowserActivity openBrowser(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra("title", "页面").putExtra("url", url);
        // not made visible: the loading view's endless dot animation would keep a paused looper busy forever
        return Robolectric.buildActivity(BrowserActivity.class, intent).create().start().resume().get();
    }

    private static String loadedUrl(BrowserActivity page) {
        return shadowOf((WebView) page.findViewById(R.id.mine_privacy_content)).getLastLoadedUrl();
    }

    private static void choosePlatform(String name) {
        // Labels are found by building each grid item through the adapter with no recycled view,
        // then clicking the one whose text matches; no match throws AssertionError.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        GridView grid = (GridView) content.findViewById(R.id.popwindow_share_gridview);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView item = (TextView) grid.getAdapter().getView(i, null, grid);
            if (name.equals(item.getText().toString())) {
                item.performClick();
                return;
            }
        }
        throw new AssertionError("no platform " + name);
    }

    private static List<String> shared(String platform) {
        List<String> sent = new ArrayList<String>();
        // Share handlers log one line per send, starting with the platform name, which is what
        // this filters on.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SocialHandler")) {
            if (item.msg.startsWith(platform)) {
                sent.add(item.msg);
            }
        }
        return sent;
    }

    private static CalculateResultActivity open(CarCareStateEntity car) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalculateResultActivity.class)
                .putExtra("intent_key_entity", car);
        return Robolectric.buildActivity(CalculateResultActivity.class, intent).setup().get();
    }

    private static CarCareStateEntity car(String brand, float emissions, int mileage, CarCareItemEntity... items) {
        List<CarCareItemEntity> list = new ArrayList<CarCareItemEntity>();
        for (CarCareItemEntity item : items) {
            list.add(item);
        }
        // Every fixture car gets the same two dates, 60 and 48 months ago, so only mileage,
        // displacement, brand and items vary.
        return new CarCareStateEntity(brand, monthsAgo(60), monthsAgo(48), list, mileage, emissions);
    }

    private static CarCareItemEntity item(int id, int monthsAgo) {
        CarCareItemEntity item = new CarCareItemEntity(id, "item" + id);
        // The care time is counted back from now, so the months fed to the advisor stay the same
        // whenever the test runs.
        item.setCareTime(monthsAgo(monthsAgo));
        return item;
    }

    private static long monthsAgo(int months) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add clamps the day of the month, so one month before 31 March gives the last
        // day of February.
        calendar.add(Calendar.MONTH, -months);
        return calendar.getTimeInMillis();
    }

    private static String text(CalculateResultActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
