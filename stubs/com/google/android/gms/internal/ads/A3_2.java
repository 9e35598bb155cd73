// Stand-in for a Google Mobile Ads internal type that is only handed on.
package com.google.android.gms.internal.ads;

public class A3_2 {
}
