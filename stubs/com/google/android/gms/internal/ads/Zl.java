// Stand-in for the ads player's media source event dispatcher: o is its media period id.
package com.google.android.gms.internal.ads;

public class Zl {
    public Object o;
}
