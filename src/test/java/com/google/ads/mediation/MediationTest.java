/*
 * Tests the mediation glue: AdWebViewProvider building an ad web view with its own client classes,
 * AdapterInterstitialLoadCallback storing a loaded ad on the adapter and reporting to the
 * listener, and AdapterAdListener forwarding ad events and formatting load failures.
 */
package com.google.ads.mediation;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.*;

import ads.AdLoadError;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediationTest {
    private final StringBuilder calls = new StringBuilder();
    private final dr listener = new dr();
    private final AdLoadError error = new AdLoadError(3, "No fill");
    private final AbstractAdViewAdapter adapter = new AbstractAdViewAdapter() {};

    {
        // Set up before each test, so every event reaching the listener appends one word to calls
        // and a test can check the whole event sequence with one string.
        listener.o = new s9() {
            public void o() { calls.append("loaded "); }
            public void c() { calls.append("closed "); }
            public void q() { calls.append("impression "); }
            public void p() { calls.append("opened "); }
            public void b() { calls.append("clicked "); }
            public void f(AdLoadError e) { calls.append("failed "); }
        };
    }

    @Test
    public void providerBuildsTheAdWebView() {
        Context ctx = RuntimeEnvironment.getApplication();
        Td td = (Td) new AdWebViewProvider(ctx, null, null, false, true, null, null, null, null, null, null, null, null, null).get();
        assertSame(ctx, ((ee) td.webView.getContext()).getBaseContext());
        assertTrue(td.webView.getWebViewClient() instanceof ae && td.webView.getWebChromeClient() instanceof Md);
    }

    @Test
    public void interstitialLoadCallbackReportsLoads() {
        AdapterInterstitialLoadCallback callback = new AdapterInterstitialLoadCallback(adapter, listener);
        callback.onAdFailedToLoad(error);
        C8 ad = new C8();
        // Records callback only if the value passed to c has its callback field set, showing
        // onAdLoaded attaches one first.
        ad.c = b -> calls.append(b.callback != null ? "callback " : "");
        callback.onAdLoaded(ad);
        assertSame(ad, adapter.mInterstitialAd);
        // A RemoteException from c must not stop the load being reported, as the three loaded
        // entries in the expected string show.
        ad.c = b -> { throw new RemoteException(); };
        callback.onAdLoaded(ad);
        callback.onAdLoaded(new C8());
        assertEquals("failed callback loaded loaded loaded ", calls.toString());
    }

    @Test
    public void adapterAdListenerForwardsAdEvents() {
        AdapterAdListener events = new AdapterAdListener(adapter, listener);
        // both runs four times below but only two impression and click pairs appear, so the p and
        // q settings on the listener hold some of these events back.
        Runnable both = () -> { events.onAdImpression(); events.onAdClicked(); };
        events.onAdClosed();
        events.onAdOpened();
        events.onAdFailedToLoad(error);
        events.onAdLoaded();
        both.run();
        AdWebViewProvider flags = new AdWebViewProvider();
        listener.p = flags;
        both.run();
        flags.o = true;
        both.run();
        flags.p = true;
        events.onAdClicked();
        listener.p = null;
        listener.q = new v7();
        both.run();
        assertEquals("closed opened failed impression clicked impression clicked ", calls.toString());

        vl target = new vl();
        // Given a vl target and a key, a failure is stored as code, colon and message, with the
        // key kept beside it.
        new AdapterAdListener(target, "key").onAdFailedToLoad(error);
        assertEquals("3: No fill/key", target.message + "/" + target.key);
    }
}
