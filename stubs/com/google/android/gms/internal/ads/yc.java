// Stand-in for the Google Mobile Ads client logger: android.util.Log with tag "Ads".
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class yc {
    public static void b(String msg) {
        Log.d("Ads", msg);
    }

    public static void e(String msg, Throwable t) {
        Log.e("Ads", msg, t);
    }

    public static void h(String msg, Throwable t) {
        Log.w("Ads", msg, t);
    }

    public static void i(String msg, Throwable t) {
        Log.w("Ads", msg, t);
    }
}
