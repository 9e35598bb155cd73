// Stand-in for the Google Mobile Ads AdWebChromeClient.
package com.google.android.gms.internal.ads;

import android.webkit.WebChromeClient;

public class Md extends WebChromeClient {
    public Md(Td wrapper) {
    }
}
