// Stand-in for the Google Mobile Ads MediationNativeListener.
package mediation;

public interface AdMediationListener {
}
