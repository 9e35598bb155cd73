// Stand-in for the Google Mobile Ads client that hosts the ad web view.
package com.google.android.gms.internal.ads;

import internal.AdViewHost;

public class no extends AdViewHost {
}
