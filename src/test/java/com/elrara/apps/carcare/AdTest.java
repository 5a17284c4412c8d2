/*
 * Runs the app's ad flow under Robolectric against the server started in @BeforeClass. That
 * server's data JSON supplies the ad list and the ad channel, and its recorded requests show what
 * the app sent. Before each test, WelcomeActivity starts and the main looper settles, so startup
 * answers have been delivered. Tests check that ad slots show or hide, that show and click reports
 * reach /v1/report, and that cache refills call /v1/load with a signature. The helpers search the
 * recorded request strings and the server's ad list.
 */
package com.elrara.apps.carcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.elrara.apps.carcare.calcresult.CalculateResultActivity;
import com.elrara.apps.carcare.care.state.CarCareStateEntity;
import com.elrara.apps.carcare.splash.WelcomeActivity;
import com.elrara.dsp.dtdsp.DspAdConfigCenter;
import com.elrara.dsp.dtdsp.config.AdConfig;
import com.elrara.dsp.dtdsp.dt.DtNativeAdCache;
import com.elrara.dsp.dtdsp.util.h5.DspH5Activity;
import com.elrara.standin.StandInServer;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/** The ad library against the stand-in ad server. */
@RunWith(RobolectricTestRunner.class)
public class AdTest {

    /**
     * Shared by every test in the class and started once; a test that changes its data restores it
     * in finally.
     */
    private static StandInServer server;
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @Before
    public void startTheApp() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Without settling, requests started by WelcomeActivity could still be in flight when the
        // test reads the ad slots.
        Net.settle();
    }

    @Test
    public void mainScreenShowsTheIconAdByChannel() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_dsp).getVisibility());
        String title = ((TextView) main.findViewById(R.id.dt_icon_desc_title_txt)).getText().toString();
        // The shown title maps back to an id by searching the server's type 1 ads, so titles there
        // must be unique within the type.
        String id = adId(1, title);
        // Reports are sent in the background, so this polls instead of asserting at once.
        Net.await(() -> reported("show", id));

        try {
            // With another channel configured, the main screen's slot stays hidden; finally puts
            // the channel back so later tests see ads again.
            server.data.put("adChannel", "gdt");
            AdConfig.loadConfig(app);
            Net.settle();
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertEquals(View.GONE, main.findViewById(R.id.layout_dsp).getVisibility());
        } finally {
            server.data.put("adChannel", "dt");
            AdConfig.loadConfig(app);
            Net.settle();
        }
    }

    @Test
    public void iconAdSlotWithNoAdCachedShowsOneWhenTheAdsArrive() throws Exception {
        DtNativeAdCache cache = DtNativeAdCache.getInstance(app);
        JSONArray ads = server.data.getJSONArray("ads");
        MainActivity main;
        try {
            server.data.put("ads", new JSONArray());
            // Calls getNativeAd until it returns null, emptying the icon-type entries; with the
            // server's list now empty, refills bring nothing back.
            while (cache.getNativeAd(DspAdConfigCenter.AD_DATA_TYPE_ICON_DESC) != null) {
            }
            Net.settle();
            // A slot with no ad registers as an observer of the cache, so destroying its screen
            // must remove that registration and leave the count unchanged.
            int waiting = cache.countObservers();
            Robolectric.buildActivity(MainActivity.class).setup().destroy();
            assertEquals("a closed screen's slot no longer waits", waiting, cache.countObservers());
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Net.settle();
            assertEquals(View.GONE, main.findViewById(R.id.layout_dsp).getVisibility());
        } finally {
            // The list is restored before loadAds, so the load brings ads and the cache notifies
            // the waiting slot, which then renders by itself.
            server.data.put("ads", ads);
        }
        // Reports recorded up to now are skipped below, so only a show sent after the late render
        // matches.
        int reports = server.requestsTo("/v1/report").size();
        cache.loadAds(DspAdConfigCenter.AD_DATA_TYPE_ICON_DESC);
        Net.await(() -> main.findViewById(R.id.layout_dsp).getVisibility() == View.VISIBLE);
        String id = adId(1, ((TextView) main.findViewById(R.id.dt_icon_desc_title_txt)).getText().toString());
        Net.await(() -> reported("show", id, reports));
    }

    @Test
    public void resultScreenShowsABanner() {
        Intent intent = new Intent(app, CalculateResultActivity.class).putExtra("intent_key_entity",
                new CarCareStateEntity("大众", 1000000L, 2000000L, new ArrayList<>(), 100, 1.6f));
        CalculateResultActivity result = Robolectric.buildActivity(CalculateResultActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, result.findViewById(R.id.dspBannerView).getVisibility());
        // Either banner in the server data may be the one taken from the cache.
        Net.await(() -> reported("show", "banner1") || reported("show", "banner2"));
    }

    @Test
    public void clickOpensTheLandingPageAndIsReported() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String title = ((TextView) main.findViewById(R.id.dt_icon_desc_title_txt)).getText().toString();
        String id = adId(1, title);
        // The click must start DspH5Activity with the ad's link as the url extra, and the page's
        // WebView must then load that link.
        main.findViewById(R.id.item_listview_advert_dsp).performClick();

        Intent landing = shadowOf(main).getNextStartedActivity();
        assertEquals(DspH5Activity.class.getName(), landing.getComponent().getClassName());
        String link = adField(id, "link");
        assertEquals(link, landing.getStringExtra("url"));
        DspH5Activity page = Robolectric.buildActivity(DspH5Activity.class, landing).setup().get();
        WebView web = (WebView) page.findViewById(R.id.dt_h5_webview);
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
        Net.await(() -> reported("click", id));

        // the page's script asks for an action sheet from the bridge thread; the choice goes back to the page
        Object bridge = shadowOf(web).getJavascriptInterface("Life");
        // ShowActionSheet takes the sheet JSON and a callback id; setAccessible lets the
        // reflective call reach it even if the bridge's class is not public.
        Method sheet = bridge.getClass().getMethod("ShowActionSheet", String.class, int.class);
        sheet.setAccessible(true);
        Thread script = new Thread(() -> {
            try {
                sheet.invoke(bridge, "{\"title\":\"下载\",\"options\":[\"确定\",\"取消\"]}", 7);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // Calling from a separate thread and joining mimics a script call from off the main
        // thread; the idle that follows runs what it posted, which shows the dialog.
        script.start();
        script.join();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        shadowOf(dialog).clickOnItem(1);
        // Choosing item 1 makes the bridge load a javascript: URL that hands callback id 7 and the
        // index, as a string, back to the page.
        assertEquals("javascript:NativeBridge.returnFromNative(7,{\"index\":\"1\"})", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void takingAnAdTopsUpTheCacheWithASignedRequest() throws Exception {
        assertNull(DtNativeAdCache.getInstance(app).getNativeAd(10));
        // Type 3 loads are counted first so the await below sees only the refill that the next
        // call triggers.
        int loads = loadsOfType(3);
        DtNativeAdCache.getInstance(app).getNativeAd(DspAdConfigCenter.AD_DATA_TYPE_MESSAGE);
        Net.await(() -> loadsOfType(3) > loads);

        // the sign is the MD5 of all parameters and the app key, sorted by name
        List<String> requests = server.requestsTo("/v1/load");
        String request = requests.get(requests.size() - 1);
        // The names run in alphabetical order (appid, appkey, limit, type, version) and are joined
        // with &, and the text is hashed by md5 below; the request must carry that hash as sign.
        String expected = md5("appid=1005&appkey=carcare&limit=2&type=3&version=1.0");
        assertTrue(request, request.contains("sign=" + expected));
    }

    private int loadsOfType(int type) {
        int count = 0;
        for (String request : server.requestsTo("/v1/load")) {
            count += request.contains("type=" + type) ? 1 : 0;
        }
        return count;
    }

    private static boolean reported(String action, String id) {
        return reported(action, id, 0);
    }

    /**
     * Only reports from index after onward are searched. Appending & and matching &id=…& needs the
     * whole id as a non-first parameter, so action=show&id=12 does not match id 1.
     */
    private static boolean reported(String action, String id, int after) {
        List<String> requests = server.requestsTo("/v1/report");
        for (String request : requests.subList(after, requests.size())) {
            if (request.contains("action=" + action) && (request + "&").contains("&id=" + id + "&")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Throws AssertionError, which fails the test, when no ad of that type has the title.
     */
    private static String adId(int type, String title) throws Exception {
        for (int i = 0; i < server.data.getJSONArray("ads").length(); i++) {
            org.json.JSONObject ad = server.data.getJSONArray("ads").getJSONObject(i);
            if (ad.getInt("type") == type && ad.getString("title").equals(title)) {
                return ad.getString("id");
            }
        }
        throw new AssertionError("no ad titled " + title);
    }

    private static String adField(String id, String field) throws Exception {
        for (int i = 0; i < server.data.getJSONArray("ads").length(); i++) {
            if (server.data.getJSONArray("ads").getJSONObject(i).getString("id").equals(id)) {
                return server.data.getJSONArray("ads").getJSONObject(i).getString(field);
            }
        }
        throw new AssertionError("no ad " + id);
    }

    /**
     * BigInteger with signum 1 reads the digest as positive, and %032x puts back the leading zeros
     * that BigInteger drops, so the text matches SignUtil's two digits per byte.
     */
    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
