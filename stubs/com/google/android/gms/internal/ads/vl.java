// Stand-in for a Google Mobile Ads internal that takes keyed load-failure reports.
package com.google.android.gms.internal.ads;

import ads.AdLoadError;

public class vl {
    /** The last report. */
    public String message;
    public String key;

    public static String V3(AdLoadError error) {
        return error.code + ": " + error.message;
    }

    public void W3(String message, String key) {
        this.message = message;
        this.key = key;
    }
}
