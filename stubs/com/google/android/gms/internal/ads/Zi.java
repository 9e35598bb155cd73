// Stand-in for a kind-tagged pair of the ads SDK (kind 21: custom-tabs service and its ComponentName).
package com.google.android.gms.internal.ads;

public class Zi {
    public final Object o;
    public final int kind;
    public final Object p;

    public Zi(Object o, int kind, Object p) {
        this.o = o;
        this.kind = kind;
        this.p = p;
    }
}
