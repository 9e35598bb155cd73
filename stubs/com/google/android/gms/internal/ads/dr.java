// Stand-in for the Google Mobile Ads mediation-adapter listener that forwards to the remote listener.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import ads.AdLoadError;
import common.ThreadChecks;
import mediation.AdMediationListener;
import mediation.InterstitialListener;

public class dr implements InterstitialListener, AdMediationListener {
    /** The remote listener. */
    public s9 o;
    /** The native ad mapper (an AdWebViewProvider in AdapterAdListener), or null. */
    public Object p;
    /** The custom-template ad, or null. */
    public v7 q;

    /** Interstitial failed to load. */
    public void e(AdLoadError error) {
        ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
        yc.b("Adapter called onAdFailedToLoad.");
        try {
            o.f(error);
        } catch (RemoteException e) {
            yc.i("#007 Could not call remote method.", e);
        }
    }

    /** Native ad failed to load. */
    public void f(AdLoadError error) {
        e(error);
    }
}
