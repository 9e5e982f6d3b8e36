// Test switch of the ad stand-ins: while enabled is false no ad unit ever fills, and each load
// with a listener reports "no fill" to it.
package standin;

import android.os.Handler;
import android.os.Looper;

public class AdFill {
    public static boolean enabled;

    // As an ad service answers after a network round trip: on the main thread, 100 ms later.
    public static void reportNoFill(Runnable report) {
        new Handler(Looper.getMainLooper()).postDelayed(report, 100);
    }
}
