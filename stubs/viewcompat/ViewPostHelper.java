// Stand-in for AndroidX ViewCompat: posts through the platform View.
package viewcompat;

import android.view.View;

public final class ViewPostHelper {
    public static void postOnAnimationDelayed(View view, Runnable action, long delayMillis) {
        view.postOnAnimationDelayed(action, delayMillis);
    }
}
