// Stand-in for a Google Mobile Ads internal supplier interface.
package com.google.android.gms.internal.ads;

public interface eu {
    Object get();
}
