// Stand-in for the Google Mobile Ads AdWebView wrapper: a FrameLayout holding the web view.
package com.google.android.gms.internal.ads;

import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

public class Td extends FrameLayout {
    public final Vd webView;

    public Td(Vd webView) {
        super(webView.getContext());
        this.webView = webView;
        addView(webView);
    }

    public void setWebViewClient(WebViewClient client) {
        webView.setWebViewClient(client);
    }

    public void setWebChromeClient(WebChromeClient client) {
        webView.setWebChromeClient(client);
    }
}
