// Stand-in for the Google Mobile Ads full-screen content callback of an interstitial.
package com.google.ads.mediation;

import mediation.InterstitialListener;

public final class InterstitialContentCallback {
    public InterstitialContentCallback(AbstractAdViewAdapter adapter, InterstitialListener listener) {
    }
}
