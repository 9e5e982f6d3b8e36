/*
 * Helpers shared by the tests. runUntil drives the Robolectric main looper while giving background
 * threads real time to work. newProcess clears the static instance fields of the app's singletons
 * and turns ad fill off.
 */
package com.example.nibandh.marathinibandh;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.nibandh.marathinibandh.data.DatabaseManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.AdFill;

/** What the device does between the app's steps, for the tests. */
final class TestHost {
    private TestHost() {
    }

    /**
     * Runs the main looper, its clock moving on, until done holds; Volley's answers arrive there
     * from its own threads. Fails after 10 s.
     */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Each round moves the looper 50 ms, so 200 rounds give 10 s of looper time; the sleep
        // lets real threads post their answers.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** A new process for each test: no singleton of an earlier test's app, no ad fills. */
    static void newProcess() throws ReflectiveOperationException {
        for (Class<?> c : new Class<?>[]{AdMobInterstitialManager.class, FbInterstitialManager.class,
                DatabaseManager.class}) {
            // Each listed class must declare a static field named instance, or getDeclaredField
            // throws and the test fails in setup.
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // With fill off, every stubbed ad load reports no fill to its listener 100 ms later on the
        // main looper.
        AdFill.enabled = false;
    }
}
