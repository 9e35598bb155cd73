// Stand-in for the Google Mobile Ads web-view context wrapper.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.MutableContextWrapper;

public class ee extends MutableContextWrapper {
    public ee(Context base) {
        super(base);
    }
}
