package com.elrara.apps.carcare;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Lets the stand-in server's answers reach the paused main looper. */
final class Net {

    /** Runs the main looper until the condition holds (at most 10 s). */
    static void await(BooleanSupplier condition) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // A 10 s deadline, so a condition that never holds fails the test instead of hanging.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            looper.idle();
            // Sleeping gives background threads time to post the server's answers.
            sleep(10);
        }
        // Runs what the last change queued before the caller looks.
        looper.idle();
    }

    /** Runs the main looper until nothing has arrived for half a second. */
    static void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long quietSince = System.currentTimeMillis();
        // Ends only after 500 ms with nothing to run; anything that runs restarts the wait.
        while (System.currentTimeMillis() - quietSince < 500) {
            if (!looper.isIdle()) {
                looper.idle();
                quietSince = System.currentTimeMillis();
            }
            sleep(10);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
