// Stand-in for the Google Mobile Ads full-screen content callback of an interstitial.
package com.google.ads.mediation;

import mediation.InterstitialListener;

public final class d {
    public final AbstractAdViewAdapter adapter;
    public final InterstitialListener listener;

    public d(AbstractAdViewAdapter adapter, InterstitialListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }
}
