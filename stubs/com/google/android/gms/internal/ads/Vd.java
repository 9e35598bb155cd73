// Stand-in for the Google Mobile Ads AdWebView: a platform WebView on the given context.
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

import internal.AdViewHost;
import webview.WebViewConfig;

public class Vd extends WebView {
    public Vd(ee context, WebViewConfig config, String adUnitId, boolean overrideImpressionRecording,
            A3_2 a, r6 b, Bc c, AdViewHost host, Zi d, b5 e, Oq f, Qq g) {
        super(context);
    }
}
