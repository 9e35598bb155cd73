// Stand-in for the Google Mobile Ads InterstitialAdLoadCallback.
package interstitial;

import ads.AdLoadError;

public abstract class InterstitialLoadCallback {
    public void onAdFailedToLoad(AdLoadError error) {
    }

    /** The ad is an Interstitial. */
    public void onAdLoaded(Object ad) {
    }
}
