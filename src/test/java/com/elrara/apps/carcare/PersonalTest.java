/*
 * Covers the cars list, the personal centre and login against the server, whose cars, remindFlags
 * and issuedCodes maps show what the app sent. Each test builds the screens it needs, acts through
 * clicks and dialogs, and polls with Net.await for background requests. The tests check deleting a
 * car everywhere, syncing the remind switch, refusing it offline, logging in with the issued code,
 * rejecting a bad phone number, and hiding rows from comma-separated lists stored in
 * AppPreferences.
 */
package com.elrara.apps.carcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elrara.apps.carcare.calcresult.CalculateResultActivity;
import com.elrara.apps.carcare.care.state.CarCareStateEntity;
import com.elrara.apps.carcare.care.state.CarCareStateManager;
import com.elrara.apps.carcare.mycar.MyCarActivity;
import com.elrara.apps.carcare.personal.login.LoginActivity;
import com.elrara.apps.carcare.personal.personalcenter.PersonalCenterActivity;
import com.elrara.libs.prefs.AppPreferences;
import com.elrara.libs.util.AppInfo;
import com.elrara.standin.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** My cars, the personal centre, login and logout. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @Test
    public void deleteACarFromTheList() {
        CarCareStateManager manager = CarCareStateManager.getInstance(RuntimeEnvironment.getApplication());
        CarCareStateEntity car = new CarCareStateEntity("荣威", 1000000L, 2000000L, new ArrayList<>(), 4321, 1.5f);
        manager.add(car);
        // syncAll uploads the new car; the server id it sets is needed later to check the deletion
        // on the server.
        manager.syncAll();
        Net.await(() -> car.getServerId() != null);
        assertTrue(server.cars.containsKey(car.getServerId()));

        MyCarActivity myCars = Robolectric.buildActivity(MyCarActivity.class).setup().get();
        ListView list = (ListView) myCars.findViewById(R.id.car_care_list);
        // The adapter follows the manager's order, so the car's index in the manager is also its
        // row.
        int position = manager.getEntities().indexOf(car);
        int count = list.getAdapter().getCount();
        View row = list.getAdapter().getView(position, null, list);
        assertEquals("1.5L", ((TextView) row.findViewById(R.id.emissions_value)).getText().toString());

        // A plain click opens the result screen with the same car; a long click asks for
        // confirmation before deleting.
        list.performItemClick(row, position, position);
        Intent opened = shadowOf(myCars).getNextStartedActivity();
        assertEquals(CalculateResultActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(car, opened.getSerializableExtra("intent_key_entity"));

        list.getOnItemLongClickListener().onItemLongClick(list, row, position, position);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("删除此条保养记录？", ((TextView) confirm.findViewById(R.id.confirm_message_txt)).getText().toString());
        confirm.findViewById(R.id.confirm_positive_btn).performClick();
        // The row leaves the list at once, while the server and manager updates happen later and
        // are awaited.
        assertEquals(count - 1, list.getAdapter().getCount());
        Net.await(() -> !server.cars.containsKey(car.getServerId()));
        Net.await(() -> !manager.getEntities().contains(car) && manager.findByServerId(car.getServerId()) == null);
    }

    @Test
    public void remindSwitchIsSyncedToTheServer() {
        PersonalCenterActivity centre = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        String device = com.vanchu.libs.common.util.DeviceUtil.getDeviceId(centre);
        android.content.SharedPreferences stored = centre.getSharedPreferences("app_normal_data", 0);
        // Reading the flag first lets the test pass from either stored state: each click flips it,
        // and the server keeps 1 or 0 for the device id.
        boolean before = stored.getBoolean("key_remind_flag", false);
        centre.findViewById(R.id.avatarView).performClick();
        Net.await(() -> stored.getBoolean("key_remind_flag", false) != before);
        assertEquals(before ? "0" : "1", server.remindFlags.get(device));
        centre.findViewById(R.id.avatarView).performClick();
        Net.await(() -> stored.getBoolean("key_remind_flag", false) == before);
        assertEquals(before ? "1" : "0", server.remindFlags.get(device));
    }

    @Test
    public void remindSwitchNeedsTheNetwork() {
        PersonalCenterActivity centre = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) centre.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // With no active network, the click shows a toast, and after settling no new request to
        // the sync endpoint has been made.
        shadowOf(cm).setActiveNetworkInfo(null);
        int syncs = server.requestsTo("/v1/setting_sync.json").size();
        centre.findViewById(R.id.avatarView).performClick();
        assertEquals("网络未连接，请检查网络", ShadowToast.getTextOfLatestToast());
        Net.settle();
        assertEquals(syncs, server.requestsTo("/v1/setting_sync.json").size());
    }

    @Test
    public void loginWithTheIssuedCodeThenLogout() {
        PersonalCenterActivity centre = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        assertEquals("未登录", text(centre, R.id.username));
        centre.findViewById(R.id.usernameContainer).performClick();
        Intent intent = shadowOf(centre).getNextStartedActivityForResult().intent;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();

        type(login, R.id.dt_login_phone_edt, "13812345678");
        login.findViewById(R.id.dt_login_verify_btn).performClick();
        Net.await(() -> server.issuedCodes.containsKey("13812345678"));
        Net.await(() -> text(login, R.id.dt_login_verify_btn).contains("60"));
        // The wrong code can never equal the issued one: it is 111111 if the server issued 000000,
        // and 000000 otherwise.
        type(login, R.id.dt_login_verify_edt, "000000".equals(server.issuedCodes.get("13812345678")) ? "111111" : "000000");
        login.findViewById(R.id.dt_login_submit_btn).performClick();
        Net.await(() -> "你的验证码不正确，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code leaves the login screen open.
        assertFalse(login.isFinishing());

        type(login, R.id.dt_login_verify_edt, server.issuedCodes.get("13812345678"));
        login.findViewById(R.id.dt_login_submit_btn).performClick();
        Net.await(login::isFinishing);
        // A correct code finishes login with login_flag true in its result.
        assertTrue(shadowOf(login).getResultIntent().getBooleanExtra("login_flag", false));

        centre = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        // A new centre shows a name built from the phone's last four digits, 5678 from
        // 13812345678.
        assertEquals("用户5678", text(centre, R.id.username));
        centre.findViewById(R.id.logoutButton).performClick();
        // Logging out goes through a confirmation dialog, after which the name reverts and the
        // logout button is gone.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_positive_btn).performClick();
        assertEquals("未登录", text(centre, R.id.username));
        assertEquals(View.GONE, centre.findViewById(R.id.logoutButton).getVisibility());
    }

    @Test
    public void invalidPhoneIsRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.dt_login_phone_edt, "12345");
        login.findViewById(R.id.dt_login_verify_btn).performClick();
        // A five-digit number is refused before any request, so no code is issued for it.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(server.issuedCodes.containsKey("12345"));
    }

    @Test
    public void rowsFollowTheStoredVersionsAndChannel() {
        // The activity is only built, not set up, to give a Context for the preferences and
        // AppInfo.
        Activity any = Robolectric.buildActivity(MainActivity.class).get();
        AppPreferences prefs = AppPreferences.getInstance(any);
        // A comma-separated list that contains the current version hides cacheRow; a channel list
        // without the current channel leaves otherRow shown.
        prefs.putString("market_rating_hide_versions", "0.9," + AppInfo.getVersion(any));
        prefs.putString("app_wall_hide_versions", "other");
        PersonalCenterActivity centre = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        assertEquals(View.GONE, centre.findViewById(R.id.cacheRow).getVisibility());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.otherRow).getVisibility());

        // Swapping the lists reverses both rows: the version is no longer listed, and the current
        // channel is.
        prefs.putString("market_rating_hide_versions", "0.9");
        prefs.putString("app_wall_hide_versions", "other," + AppInfo.getChannel(any));
        centre = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        assertEquals(View.VISIBLE, centre.findViewById(R.id.cacheRow).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.otherRow).getVisibility());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }
}
