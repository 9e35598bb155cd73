// Stand-in for the Google Mobile Ads wrapper of the app's native-ad-loaded listener: it hands each loaded ad on.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class P7 {
    private final NativeAd.OnNativeAdLoadedListener listener;

    /** mode 1 wraps a native-ad-loaded listener. */
    public P7(NativeAd.OnNativeAdLoadedListener listener, int mode) {
        this.listener = listener;
    }

    public void onNativeAdLoaded(NativeAd ad) {
        listener.onNativeAdLoaded(ad);
    }
}
