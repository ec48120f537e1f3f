/*
 * Polls until a condition holds: each round idles the main looper so that posted results run, then
 * checks the condition on the test thread. A round that finds the condition false after 15 seconds
 * fails the test; otherwise it sleeps 20 ms and tries again.
 */
package com.talvetor.test;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/**
 * Background tasks (RoboAsyncTask) finish on another thread and post to the main looper: this runs
 * the main looper until a condition holds.
 */
public class Background {

    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // An exception thrown by the condition is not caught here and ends the wait at once.
            if (condition.call()) {
                return;
            }
            // The deadline is checked only after the condition, so the last check still runs
            // before the test fails.
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the background task");
            }
            Thread.sleep(20);
        }
    }
}
