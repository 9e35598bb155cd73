// Stand-in for the Google Mobile Ads internal InterstitialAd implementation.
package com.google.android.gms.internal.ads;

import client.RemoteAdController;
import interstitial.Interstitial;

public class C8 extends Interstitial {
    /** The remote ad manager, or null. */
    public RemoteAdController c;
}
