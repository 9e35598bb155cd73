// Stand-in for a Google Mobile Ads internal runnable; mode 25, the only one used, loads an ad off the main thread.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import adloader.AdLoader;
import adsclient.AdRequest;
import adsclient.AdRequestHelper;

public final class Wd implements Runnable {
    private final AdLoader adLoader;
    private final AdRequest request;

    public Wd(AdLoader adLoader, int mode, AdRequest request) {
        this.adLoader = adLoader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            adLoader.delegate.loadAd(AdRequestHelper.createParcel(adLoader.context, request));
        } catch (RemoteException e) {
            yc.e("Failed to load ad.", e);
        }
    }
}
