// Stand-in for an outlined string helper of the Google measurement runtime.
package com.google.android.gms.internal.measurement;

public final class u1_2 {
    public static String f(StringBuilder sb, int i, String s) {
        return sb.append(i).append(s).toString();
    }
}
