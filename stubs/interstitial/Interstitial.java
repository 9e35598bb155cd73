// Stand-in for the Google Mobile Ads InterstitialAd.
package interstitial;

public abstract class Interstitial {
}
