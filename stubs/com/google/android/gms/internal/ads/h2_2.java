// Stand-in for an ads SDK callback that SpatializerHelper only keeps.
package com.google.android.gms.internal.ads;

public class h2_2 {
}
