// Stand-in for the Google Mobile Ads AdWebViewClient.
package com.google.android.gms.internal.ads;

import android.webkit.WebViewClient;

public class ae extends WebViewClient {
    public ae(Td wrapper, b5 loadListener, boolean overrideClickHandling, Rm options) {
    }
}
