/*
 * Builds a Td wrapping a new Vd each time get is called, from the fourteen values given to the
 * constructor. The constructor only stores them in fields. get reads them back, casts each one,
 * and passes all but overrideClickHandling and adOptions to Vd; those two go to the ae client set
 * on the wrapper. Vd receives an ee made from the context, not the context itself. Each call
 * builds new ee, Vd, Td, ae and Md instances, so nothing built by one call is reused by the next.
 */
package com.google.ads.mediation;

import android.content.Context;
import android.net.TrafficStats;

import com.google.android.gms.internal.ads.A3_2;
import com.google.android.gms.internal.ads.Bc;
import com.google.android.gms.internal.ads.Md;
import com.google.android.gms.internal.ads.Oq;
import com.google.android.gms.internal.ads.Qq;
import com.google.android.gms.internal.ads.Rm;
import com.google.android.gms.internal.ads.Td;
import com.google.android.gms.internal.ads.Vd;
import com.google.android.gms.internal.ads.Zi;
import com.google.android.gms.internal.ads.ae;
import com.google.android.gms.internal.ads.b5;
import com.google.android.gms.internal.ads.ee;
import com.google.android.gms.internal.ads.eu;
import com.google.android.gms.internal.ads.no;
import com.google.android.gms.internal.ads.r6;

import internal.AdViewHost;
import webview.WebViewConfig;

/**
 * Keeps the constructor arguments as plain fields; get casts each one back, so the types passed in
 * must match those casts.
 */
public final class AdWebViewProvider implements eu {

  /**
   * The fields are public and mutable, so a value assigned after construction is what the next get
   * reads and casts.
   */
  public Object q;
  public Object r;
  public String n;
  public boolean o;
  public boolean p;
  public Object s;
  public Object t;
  public Object u;
  public Object v;
  public Object w;
  public Object x;
  public Object y;
  public Object z;
  public Object A;

  /**
   * Stores each argument as given, without checks, so a null argument reaches get and is passed on
   * unchanged.
   */
  public AdWebViewProvider(
      Context context,
      WebViewConfig request,
      String adUnitId,
      boolean overrideImpressionRecording,
      boolean overrideClickHandling,
      A3_2 adEventListener,
      r6 adEventHandler,
      Bc adEventSink,
      no adClient,
      Zi mediationHelper,
      b5 adLoadListener,
      Oq adSizeInfo,
      Qq adHandler,
      Rm adOptions) {
    this.q = context;
    this.r = request;
    this.n = adUnitId;
    this.o = overrideImpressionRecording;
    this.p = overrideClickHandling;
    this.s = adEventListener;
    this.t = adEventHandler;
    this.u = adEventSink;
    this.v = adClient;
    this.w = mediationHelper;
    this.x = adLoadListener;
    this.y = adSizeInfo;
    this.z = adHandler;
    this.A = adOptions;
  }

  @Override
  public Object get() {
    WebViewConfig request = (WebViewConfig) r;
    String adUnitId = this.n;
    boolean overrideImpressionRecording = this.o;
    b5 adLoadListener = (b5) this.x;
    boolean overrideClickHandling = this.p;
    A3_2 adEventListener = (A3_2) this.s;
    r6 adEventHandler = (r6) this.t;
    AdViewHost adClient = (AdViewHost) this.v;
    Oq adSizeInfo = (Oq) this.y;
    Context context = (Context) this.q;
    Bc adEventSink = (Bc) this.u;
    Zi mediationHelper = (Zi) this.w;
    Qq adHandler = (Qq) this.z;
    Rm adOptions = (Rm) this.A;

    try {
      // Tags network traffic made on this thread while the web view objects are built.
      TrafficStats.setThreadStatsTag(264);
      ee shadowContext = new ee(context);
      shadowContext.setBaseContext(context);
      Vd webView =
          new Vd(
              shadowContext,
              request,
              adUnitId,
              overrideImpressionRecording,
              adEventListener,
              adEventHandler,
              adEventSink,
              adClient,
              mediationHelper,
              adLoadListener,
              adSizeInfo,
              adHandler);
      // The web view and chrome clients are set on the Td wrapper, not on the inner Vd, and the
      // wrapper is what get returns.
      Td wrapper = new Td(webView);
      // ae receives the wrapper along with the click-handling flag and adOptions, the two stored
      // values that Vd does not take.
      wrapper.setWebViewClient(
          new ae(wrapper, adLoadListener, overrideClickHandling, adOptions));
      wrapper.setWebChromeClient(new Md(wrapper));
      return wrapper;
    } finally {
      // Runs on every path, so a throw from the Vd, Td or client construction still removes the
      // tag from the calling thread.
      TrafficStats.clearThreadStatsTag();
    }
  }

  /**
   * Leaves every field null or false; get on such an instance passes those values straight on.
   */
  public AdWebViewProvider() {}
}
