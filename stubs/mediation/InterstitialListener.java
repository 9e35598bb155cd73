// Stand-in for the Google Mobile Ads MediationInterstitialListener.
package mediation;

public interface InterstitialListener {
}
