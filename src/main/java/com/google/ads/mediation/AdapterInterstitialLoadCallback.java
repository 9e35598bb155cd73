/*
 * Passes an interstitial load result on to the adapter and its listener. On success it stores the
 * ad on the adapter and registers an InterstitialContentCallback on the ad's remote controller. It
 * then reports the load through dr on the main thread. On failure it passes the error to dr.e.
 */
package com.google.ads.mediation;

import common.ThreadChecks;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.C8;
import com.google.android.gms.internal.ads.dr;
import com.google.android.gms.internal.ads.yc;

import ads.AdLoadError;

import client.CallbackBinder;
import client.RemoteAdController;

import interstitial.Interstitial;
import interstitial.InterstitialLoadCallback;

import mediation.InterstitialListener;

public final class AdapterInterstitialLoadCallback extends InterstitialLoadCallback {
  public final AbstractAdViewAdapter c;
  public final InterstitialListener d;

  public AdapterInterstitialLoadCallback(AbstractAdViewAdapter adapter, InterstitialListener listener) {
    this.c = adapter;
    this.d = listener;
  }

  @Override
  public final void onAdFailedToLoad(AdLoadError error) {
    ((dr) d).e(error);
  }

  @Override
  public final void onAdLoaded(Object ad) {
    Interstitial interstitialAd = (Interstitial) ad;

    AbstractAdViewAdapter adapter = this.c;
    // The ad is stored before the callback is wired, so the adapter holds it even if registration
    // throws.
    adapter.mInterstitialAd = interstitialAd;

    InterstitialListener listener = this.d;
    InterstitialContentCallback innerListener =
        new InterstitialContentCallback(adapter, listener);

    // The loaded ad must be a C8, or this cast throws ClassCastException.
    C8 interstitial = (C8) interstitialAd;
    try {
      RemoteAdController remoteCallback = interstitial.c;
      // A null controller skips registration, but the load is still reported below.
      if (remoteCallback != null) {
        remoteCallback.setCallback(
            new CallbackBinder(innerListener));
      }
    } catch (RemoteException e) {
      yc.i("#007 Could not call remote method.", e);
    }

    dr adListener = (dr) listener;
    ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
    yc.b("Adapter called onAdLoaded.");
    try {
      adListener.o.o();
    } catch (RemoteException e) {
      yc.i("#007 Could not call remote method.", e);
    }

  }
}
