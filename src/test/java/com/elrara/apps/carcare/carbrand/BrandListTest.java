/*
 * Opens the car brand list, waits for its adapter to fill, then touches the side index bar at J
 * and checks that the list jumps to the first J brand, with its letter header shown only on that
 * row. touch() sends a single synthetic MotionEvent at a given point.
 */
package com.elrara.apps.carcare.carbrand;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elrara.apps.carcare.R;
import com.elrara.apps.carcare.carbrand.customlist.classify.PinyinInitialTable;
import com.elrara.standin.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BrandListTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void touchingALetterScrollsToItsFirstBrand() {
        CarBrandListActivity activity = Robolectric.buildActivity(CarBrandListActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.brand_classify_listView);
        // Polls for up to 10 s of wall time, idling the main looper until brands arrive; the extra
        // idle after the loop lets the list lay out.
        long end = System.currentTimeMillis() + 10000;
        while (list.getAdapter().getCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();

        // the side bar spans the list's height less 5+50 at the top and 5+50 at the bottom, one section per index letter
        String[] letters = PinyinInitialTable.getIndexLetters();
        int section = Arrays.asList(letters).indexOf("J");
        // 110 = 2 × (5 + 50). For a list 1110 px high with 20 letters each section is 50 px, so a
        // letter at index 3 is hit at y = 55 + 50 × 3.5 = 230; x = width − 2 lands on the
        // right-edge bar.
        float sectionHeight = (list.getHeight() - 110f) / letters.length;
        touch(list, MotionEvent.ACTION_DOWN, list.getWidth() - 2, 55 + sectionHeight * (section + 0.5f));
        shadowOf(Looper.getMainLooper()).idle();

        int first = 0;
        // Throws IndexOutOfBoundsException if the brand is missing, which fails the test.
        while (!activity.brands.get(first).brandName.equals("吉利")) {
            first++;
        }
        // The previous row's letter is H, which makes the found row the first of the J section.
        assertEquals("H", activity.brands.get(first - 1).letter);
        assertEquals(first, list.getFirstVisiblePosition());
        View row = list.getChildAt(0);
        assertEquals("J", ((TextView) row.findViewById(R.id.tv_brand_letter)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_brand_letter).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_brand_letter).getVisibility());
        // Ends the gesture; y = 60 lies inside the bar's top edge of 55.
        touch(list, MotionEvent.ACTION_UP, list.getWidth() - 2, 60);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }
}
