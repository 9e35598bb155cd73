// Stand-in for the Google Mobile Ads client singleton holding its AdsManager.
package adsclient;

public final class MobileAdsHolder {
    public static final MobileAdsHolder INSTANCE = new MobileAdsHolder();

    public final AdsManager adsManager = new AdsManager();
}
