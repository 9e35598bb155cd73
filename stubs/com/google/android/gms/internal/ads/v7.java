// Stand-in for the Google Mobile Ads native custom-template ad.
package com.google.android.gms.internal.ads;

public class v7 {
}
