// Stand-in for an ads SDK source that SpatializerHelper only keeps.
package com.google.android.gms.internal.ads;

public class w2_2 {
}
