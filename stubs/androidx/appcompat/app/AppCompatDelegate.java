// Stand-in for AndroidX AppCompatDelegate.
package androidx.appcompat.app;

import android.os.Handler;
import android.os.Looper;

import compat.CompatActivity;

public final class AppCompatDelegate {
    /** -1 follow system, 1 light, 2 dark. */
    public static int nightMode = -1;

    /** A changed mode recreates the screens that are alive, posted to the main thread as the platform does. */
    public static void setDefaultNightMode(int mode) {
        if (mode != nightMode) {
            nightMode = mode;
            new Handler(Looper.getMainLooper()).post(CompatActivity::recreateAlive);
        }
    }
}
