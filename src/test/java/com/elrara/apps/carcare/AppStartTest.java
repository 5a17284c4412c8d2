/*
 * Checks the launch path: after its delay, the splash activity starts MainActivity and finishes.
 * The main screen must show its title, six visible input rows and a disabled confirm button. The
 * test then walks the visible view tree and prints its texts.
 */
package com.elrara.apps.carcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrara.apps.carcare.splash.WelcomeActivity;
import com.elrara.standin.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The start: the launcher's splash passes to the main screen. Run alone, it prints what the main screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The returned server is not kept; it only has to answer the app's startup requests.
        StandInServer.start();
    }

    @Test
    public void splashOpensMainScreen() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The main looper is paused, so messages posted with a delay of up to 2.6 s run only when
        // its clock is advanced here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        Net.settle();

        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // The started intent is reused, so MainActivity gets any extras the splash put on it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View root = main.findViewById(android.R.id.content);
        assertEquals("汽车保养助手", ((TextView) root.findViewById(R.id.title_text_view)).getText().toString());
        for (int row : new int[]{R.id.row_brand, R.id.row_production_time, R.id.row_purchase_time, R.id.row_care_items,
                R.id.mileage_text, R.id.emissions_text}) {
            assertEquals(View.VISIBLE, root.findViewById(row).getVisibility());
        }
        assertFalse(root.findViewById(R.id.calc_confirm_button).isEnabled());

        StringBuilder screen = new StringBuilder();
        describe(root, screen);
        System.out.println("MainActivity shows:" + screen);
    }

    /**
     * Depth-first walk. A view that is not VISIBLE is skipped along with all its children. A text
     * view adds its text, or its hint in brackets when the text is empty, and is marked when
     * disabled. Empty text with no hint adds nothing.
     */
    private static void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (!shown.isEmpty()) {
                out.append("\n  ").append(shown).append(view.isEnabled() ? "" : " (disabled)");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
