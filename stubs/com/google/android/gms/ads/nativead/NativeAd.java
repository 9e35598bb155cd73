// Stand-in for the Google Mobile Ads native ad: a plain placeholder ad, and the listener that receives a loaded one.
package com.google.android.gms.ads.nativead;

public final class NativeAd {
    public final String headline = "Ad";

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
