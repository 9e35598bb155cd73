// Stand-in for the Google Mobile Ads InterstitialAdLoadCallback.
package interstitial;

import ads.AdLoadError;

public abstract class InterstitialLoadCallback {
    /** Failed to load. */
    public void a(AdLoadError error) {
    }

    /** Loaded; the ad is an Interstitial. */
    public void b(Object ad) {
    }
}
