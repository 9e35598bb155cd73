// Stand-in for the install-referrer service Stub class; only its static is read.
package com.google.android.gms.internal.measurement;

public class L_2 {
    public static int n;
}
