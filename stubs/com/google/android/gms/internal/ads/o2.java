// Stand-in for the ads player's media format.
package com.google.android.gms.internal.ads;

public class o2 {
    /** Sample MIME type. */
    public String k;
    /** Channel count. */
    public int x;
    /** Sample rate; -1 when unset. */
    public int y = -1;
}
