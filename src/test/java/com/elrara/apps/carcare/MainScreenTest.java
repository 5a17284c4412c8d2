/*
 * Drives the main screen's car form the way a user would. Brand and care items are picked in child
 * activities whose results are fed back by hand, months come from the date popup, and numbers are
 * typed into fields. A fresh MainActivity is built before each test through a kept controller. The
 * tests check when the calculate button enables, the intent sent to the result screen, the car
 * saved on the server, the clamping of numbers, the date order checks, state kept across
 * recreation and the picker's month.
 */
package com.elrara.apps.carcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elrara.apps.carcare.calcresult.CalculateResultActivity;
import com.elrara.apps.carcare.carbrand.CarBrandListActivity;
import com.elrara.apps.carcare.care.datepicker.DatePickerPopup;
import com.elrara.apps.carcare.care.item.SelectCareItemsActivity;
import com.elrara.apps.carcare.care.state.CarCareStateEntity;
import com.elrara.apps.carcare.care.state.CarCareStateManager;
import com.elrara.apps.carcare.d.DateUtil;
import com.elrara.standin.StandInServer;
import com.vanchu.libs.common.ui.wheel.WheelView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The main screen's job: enter a car's care data and calculate. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static StandInServer server;
    /**
     * Kept so a test can recreate the activity; main must be read from it again afterwards.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @Before
    public void openMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @Test
    public void enterCarAndCalculate() {
        pickBrand("大众");
        assertEquals("大众", text(R.id.brand_text));
        pickMonth(R.id.row_production_time, 2015, 3);
        pickMonth(R.id.row_purchase_time, 2016, 5);
        assertEquals("2016年5月", text(R.id.purchase_time_text));
        pickCareItem(2017, 6);
        assertEquals("轮胎", text(R.id.care_items_text));
        type(R.id.mileage_text, "30000");
        // With mileage typed but no emissions, the button stays disabled; filling the last field
        // enables it.
        assertFalse(main.findViewById(R.id.calc_confirm_button).isEnabled());
        type(R.id.emissions_text, "1.6");
        assertTrue(main.findViewById(R.id.calc_confirm_button).isEnabled());

        // Saving happens in the background, so the server count is taken before the click and
        // checked after the car receives its server id.
        int saved = server.cars.size();
        main.findViewById(R.id.calc_confirm_button).performClick();

        Intent result = shadowOf(main).getNextStartedActivity();
        assertEquals(CalculateResultActivity.class.getName(), result.getComponent().getClassName());
        CarCareStateEntity car = (CarCareStateEntity) result.getSerializableExtra("intent_key_entity");
        assertEquals("大众", car.getBrand());
        assertEquals(30000, car.getMileage());
        assertEquals(1.6f, car.getCarEmissions(), 0f);
        // 1000 is the id of the item ticked in the second row by pickCareItem.
        assertEquals(1000, car.getCarCareItemEntities().get(0).getId());

        Net.await(() -> car.getServerId() != null);
        assertEquals(saved + 1, server.cars.size());
        assertEquals("大众", server.cars.get(car.getServerId()).get("brand"));
        // The server stores mileage as a string under totalDistance.
        assertEquals("30000", server.cars.get(car.getServerId()).get("totalDistance"));
        assertTrue(CarCareStateManager.getInstance(main).getEntities().contains(car));
    }

    /**
     * Mileage is clamped to 1..999999 and emissions to 0.8..4.2, with a toast; only the last toast
     * of each pair is checked. Emissions keep one decimal, so 1.25 shows as 1.2.
     */
    @Test
    public void outOfRangeNumbersAreCorrected() {
        type(R.id.mileage_text, "1234567");
        assertEquals("999999", text(R.id.mileage_text));
        assertEquals("行驶里程应在1~999999公里之间", ShadowToast.getTextOfLatestToast());
        type(R.id.mileage_text, "0");
        assertEquals("1", text(R.id.mileage_text));

        type(R.id.emissions_text, "5");
        assertEquals("4.2", text(R.id.emissions_text));
        type(R.id.emissions_text, "0.5");
        assertEquals("0.8", text(R.id.emissions_text));
        assertEquals("排量应在0.8~4.2L之间", ShadowToast.getTextOfLatestToast());
        type(R.id.emissions_text, "1.25");
        assertEquals("1.2", text(R.id.emissions_text));
    }

    /**
     * A production date after the purchase date is refused with a toast, and no screen starts.
     * Once production is fixed, a care date of 2016-06 falls before the 2017-01 purchase and is
     * refused too.
     */
    @Test
    public void datesOutOfOrderAreRefused() {
        pickBrand("丰田");
        pickMonth(R.id.row_production_time, 2018, 1);
        pickMonth(R.id.row_purchase_time, 2017, 1);
        type(R.id.mileage_text, "1000");
        type(R.id.emissions_text, "2.0");
        main.findViewById(R.id.calc_confirm_button).performClick();
        assertEquals("购车时间应该在生产时间后哦", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        pickMonth(R.id.row_production_time, 2016, 1);
        pickCareItem(2016, 6);
        main.findViewById(R.id.calc_confirm_button).performClick();
        assertEquals("保养时间应该在购买时间后哦", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void rotationKeepsTheEnteredState() {
        pickBrand("本田");
        pickMonth(R.id.row_production_time, 2014, 2);
        // recreate destroys the activity and builds a new one from saved state, so the brand and
        // month must survive it.
        controller.recreate();
        main = controller.get();
        assertEquals("本田", text(R.id.brand_text));
        assertEquals("2014年2月", text(R.id.production_time_text));

        // The back container in the title bar starts the personal centre.
        main.findViewById(R.id.title_back_container).performClick();
        assertEquals("com.elrara.apps.carcare.personal.personalcenter.PersonalCenterActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickerKeepsTheMonthWhenTheYearChanges() {
        DatePickerPopup picker = new DatePickerPopup(main, DateUtil.parseDate("2015-05-01"), System.currentTimeMillis());
        long[] picked = new long[1];
        picker.show(2015, 7, time -> picked[0] = time);
        ((WheelView) picker.getContentView().findViewById(R.id.date_year)).setCurrentItem(1);
        // The year wheel here starts at the lower bound's year, so item 1 is 2016, while the month
        // given to show stays 7.
        picker.getContentView().findViewById(R.id.date_confirm).performClick();
        assertEquals("2016年7月", DateUtil.formatYearMonth(picked[0]));
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * setText fires the field's text listeners as typing would.
     */
    private void type(int id, String value) {
        ((EditText) main.findViewById(id)).setText(value);
    }

    /**
     * Opens the brand list for a result and waits until brands have loaded into its adapter. Then
     * it builds each row to find the matching name and clicks it. If no name matches, nothing is
     * clicked, and returnResult fails because the list is still open.
     */
    private void pickBrand(String name) {
        main.findViewById(R.id.row_brand).performClick();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        CarBrandListActivity brands = Robolectric.buildActivity(CarBrandListActivity.class, intent).setup().get();
        ListView list = (ListView) brands.findViewById(R.id.brand_classify_listView);
        Net.await(() -> list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) row.findViewById(R.id.tv_brand)).getText().toString())) {
                list.performItemClick(row, i, i);
                break;
            }
        }
        returnResult(brands, intent);
    }

    private void pickCareItem(int year, int month) {
        main.findViewById(R.id.row_care_items).performClick();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        SelectCareItemsActivity items = Robolectric.buildActivity(SelectCareItemsActivity.class, intent).setup().get();
        // Idling lets the list lay out its rows, since getChildAt only returns rows that are
        // already laid out.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) items.findViewById(R.id.listview);
        ((CheckBox) list.getChildAt(1).findViewById(R.id.check_box)).performClick();
        // Ticking the item brings up a date popup, which is confirmed before the title's right
        // text confirms the list.
        confirmPicker(year, month);
        items.findViewById(R.id.title_right_text_view).performClick();
        returnResult(items, intent);
    }

    private void pickMonth(int row, int year, int month) {
        main.findViewById(row).performClick();
        confirmPicker(year, month);
    }

    /**
     * Uses the most recent popup. The year wheel's index is the year minus 1990 and the month's is
     * the month minus 1, so 2016, 5 selects items 26 and 4; years before 1990 would give a
     * negative index.
     */
    private static void confirmPicker(int year, int month) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        ((WheelView) content.findViewById(R.id.date_year)).setCurrentItem(year - 1990);
        ((WheelView) content.findViewById(R.id.date_month)).setCurrentItem(month - 1);
        content.findViewById(R.id.date_confirm).performClick();
    }

    /**
     * Checks that the child finished, then clears the queued starts so later
     * getNextStartedActivity calls see only new ones. Finally it passes the child's result code
     * and intent to main as the reply to request.
     */
    private void returnResult(Activity child, Intent request) {
        assertTrue(child.isFinishing());
        shadowOf(main).clearNextStartedActivities();
        shadowOf(main).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }
}
