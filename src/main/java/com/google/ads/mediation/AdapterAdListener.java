/*
 * Forwards ad events in one of two modes, fixed by which constructor was used. In mode 0, p is
 * cast to dr: closed, impression, opened and clicked events are checked for the main thread and
 * then call a method on dr's o, and load failures go to dr.f. In mode 1, only load failures do
 * anything: the error is turned into a message by vl.V3 and passed with the key to W3. Impression
 * and click events are also gated by flags on the AdWebViewProvider held in dr.p whenever dr.q is
 * null.
 */
package com.google.ads.mediation;

import common.ThreadChecks;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.dr;
import com.google.android.gms.internal.ads.vl;
import com.google.android.gms.internal.ads.yc;

import ads.AdEventListener;
import ads.AdLoadError;

import mediation.AdMediationListener;

public final class AdapterAdListener extends AdEventListener {

  // 0: events go to the adapter's listener, 1: load errors go to a vl target
  public final int mode;
  /**
   * Holds the adapter in mode 0 and, in mode 1, the String key passed to W3.
   */
  public final Object o;
  /**
   * Holds the listener, cast to dr, in mode 0, and the vl target in mode 1.
   */
  public final Object p;

  public AdapterAdListener(AbstractAdViewAdapter adapter, AdMediationListener listener) {
    mode = 0;
    this.o = adapter;
    this.p = listener;
  }

  private final void l() {}

  @Override
  public void onAdClosed() {
    switch (mode) {
      case 0:
        {
          dr listener = (dr) this.p;
          // Every mode-0 event except load failure runs this check before any remote call; a
          // failure goes straight to dr.f with no check here.
          ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
          yc.b("Adapter called onAdClosed.");
          try {
            listener.o.c();
          } catch (RemoteException e) {
            // A RemoteException is logged and not rethrown, so that event is dropped and the
            // caller goes on normally.
            yc.i("#007 Could not call remote method.", e);
          }
          return;
        }
      default:
        return;
    }
  }

  @Override
  public final void onAdFailedToLoad(AdLoadError error) {
    switch (mode) {
      case 0:
        ((dr) p).f(error);
        return;
      default:
        {
          // Mode 1 sends the error to the target as a message from V3, together with the key held
          // in o.
          String message = vl.V3(error);
          ((vl) p).W3(message, (String) o);
          return;
        }
    }
  }

  @Override
  public void onAdImpression() {
    switch (mode) {
      case 0:
        {
          dr listener = (dr) this.p;
          ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
          AdWebViewProvider factory = (AdWebViewProvider) listener.p;
          // When q is null, an impression is passed on only if the AdWebViewProvider factory has its
          // impression-recording override (o) set. With no factory, it logs and stops.
          if (listener.q == null) {
            if (factory == null) {
              yc.i("#007 Could not call remote method.", null);
              return;
            } else if (!factory.o) {
              yc.b(
                  "Could not call onAdImpression since setOverrideImpressionRecording is not set to true");
              return;
            }
          }

          yc.b("Adapter called onAdImpression.");
          try {
            // Reached when q is non-null, whatever the factory flags are, or when q is null and
            // the factory's o is true.
            listener.o.q();
          } catch (RemoteException e) {
            yc.i("#007 Could not call remote method.", e);
          }
          return;
        }
      default:
        return;
    }
  }

  @Override
  public void onAdLoaded() {
  }

  @Override
  public void onAdOpened() {
    switch (mode) {
      case 0:
        {
          dr listener = (dr) this.p;
          ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
          yc.b("Adapter called onAdOpened.");
          try {
            listener.o.p();
          } catch (RemoteException e) {
            yc.i("#007 Could not call remote method.", e);
          }
          return;
        }
      default:
        return;
    }
  }

  @Override
  public void onAdClicked() {
    switch (mode) {
      case 0:
        {
          dr listener = (dr) this.p;
          ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
          AdWebViewProvider factory = (AdWebViewProvider) listener.p;
          // This is the same gate as in onAdImpression but uses the factory's p: with q null and p
          // false, the click is logged and dropped.
          if (listener.q == null) {
            if (factory == null) {
              yc.i("#007 Could not call remote method.", null);
              return;
            } else if (!factory.p) {
              yc.b("Could not call onAdClicked since setOverrideClickHandling is not set to true");
              return;
            }
          }

          yc.b("Adapter called onAdClicked.");
          try {
            listener.o.b();
          } catch (RemoteException e) {
            yc.i("#007 Could not call remote method.", e);
          }
          return;
        }
      default:
        return;
    }
  }

  /**
   * Mode 1 constructor; with this mode only onAdFailedToLoad has an effect, and the other events
   * return at once.
   */
  public AdapterAdListener(vl target, String key) {
    mode = 1;
    this.p = target;
    this.o = key;
  }
}
