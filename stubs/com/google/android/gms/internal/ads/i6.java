// Stand-in for the Google Mobile Ads internal flag registry: a(context) has nothing to load; q9 ("load the ad on a
// background thread") defaults to false.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class i6 {
    public static final e6 q9 = new e6(Boolean.FALSE);

    public static void a(Context context) {
    }
}
