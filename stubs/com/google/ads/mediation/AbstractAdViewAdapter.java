// Stand-in for the Google Mobile Ads AdMob mediation adapter base class.
package com.google.ads.mediation;

import interstitial.Interstitial;

public abstract class AbstractAdViewAdapter {
    public Interstitial mInterstitialAd;
}
