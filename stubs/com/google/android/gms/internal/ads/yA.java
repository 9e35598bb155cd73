// Stand-in for the protobuf builder of the ads event report; o is the message being built.
package com.google.android.gms.internal.ads;

public class yA {
    public final Object o = new U2_2();

    /** Copy-on-write before a change; this message is never shared, so nothing to copy. */
    public void d() {
    }
}
