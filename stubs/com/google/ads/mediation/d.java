// Stand-in for the Google Mobile Ads full-screen content callback of an interstitial.
package com.google.ads.mediation;

import mediation.InterstitialListener;

public final class d {
    public d(AbstractAdViewAdapter adapter, InterstitialListener listener) {
    }
}
