// Stand-in for the Google Mobile Ads maker of a native ad loader. There is no ad service: the loader it makes keeps
// the native-ad listener and answers each loadAd by handing that listener one placeholder NativeAd.
package adsclient;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.P7;
import com.google.android.gms.internal.ads.k9;

public final class AdLoaderBuilder {
    public AdLoaderBuilder(AdsManager adsManager, Context context, String adUnitId, k9 adapterCreator) {
    }

    public AdLoaderHandle create(Context context, boolean unused) {
        return new AdLoaderHandle() {
            private P7 listener;

            @Override
            public void addNativeAdListener(P7 listener) {
                this.listener = listener;
            }

            @Override
            public AdLoaderConfig build() {
                return request -> listener.onNativeAdLoaded(new NativeAd());
            }
        };
    }
}
