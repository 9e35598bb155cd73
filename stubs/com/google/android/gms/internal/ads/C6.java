// Stand-in for the Google Mobile Ads internal switch for loading ads on a background thread: c.p() is false.
package com.google.android.gms.internal.ads;

public final class C6 {
    public static final C6 c = new C6();

    public Boolean p() {
        return Boolean.FALSE;
    }
}
