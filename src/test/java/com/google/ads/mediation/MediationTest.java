package com.google.ads.mediation;

import static org.junit.Assert.*;

import android.content.Context;
import android.net.TrafficStats;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.C8;
import com.google.android.gms.internal.ads.Md;
import com.google.android.gms.internal.ads.Td;
import com.google.android.gms.internal.ads.ae;
import com.google.android.gms.internal.ads.dr;
import com.google.android.gms.internal.ads.ee;
import com.google.android.gms.internal.ads.s9;
import com.google.android.gms.internal.ads.v7;
import com.google.android.gms.internal.ads.vl;

import ads.AdLoadError;
import client.CallbackBinder;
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
        listener.o = new s9() {
            public void o() { calls.append("loaded "); }
            public void c() { calls.append("closed "); }
            public void q() { calls.append("impression "); }
            public void p() { calls.append("opened "); }
            public void b() { calls.append("clicked "); }
            public void f(AdLoadError e) { calls.append("failed").append(e.code).append(' '); }
        };
    }

    @Test
    public void a2BuildsTheAdWebView() {
        Context ctx = RuntimeEnvironment.getApplication();
        Td td = (Td) new a_2(ctx, null, "unit", false, true, null, null, null, null, null, null, null, null, null).a_5();
        assertSame(ctx, ((ee) td.webView.getContext()).getBaseContext());
        assertTrue(td.webView.getWebViewClient() instanceof ae);
        assertTrue(td.webView.getWebChromeClient() instanceof Md);
        assertEquals(-1, TrafficStats.getThreadStatsTag());
    }

    @Test
    public void c2ReportsInterstitialLoads() {
        c_2 callback = new c_2(adapter, listener);
        callback.a(error);
        C8 ad = new C8();
        CallbackBinder[] set = new CallbackBinder[1];
        ad.c = b -> set[0] = b;
        callback.b(ad);
        assertSame(ad, adapter.mInterstitialAd);
        assertSame(adapter, set[0].callback.adapter);
        ad.c = b -> { throw new RemoteException(); };
        callback.b(ad);
        callback.b(new C8());
        assertEquals("failed3 loaded loaded loaded ", calls.toString());
    }

    @Test
    public void e2ForwardsAdEvents() {
        e_2 events = new e_2(adapter, listener);
        events.a();
        events.i();
        events.b(error);
        events.e();
        events.d();
        events.y();
        a_2 flags = new a_2();
        listener.p = flags;
        events.d();
        events.y();
        flags.o = true;
        events.d();
        events.y();
        flags.p = true;
        events.y();
        listener.p = null;
        listener.q = new v7();
        events.d();
        events.y();
        assertEquals("closed opened failed3 impression clicked impression clicked ", calls.toString());

        vl target = new vl();
        e_2 keyed = new e_2(target, "key");
        keyed.a();
        keyed.d();
        keyed.b(error);
        assertEquals("3: No fill", target.message);
        assertEquals("key", target.key);
    }
}
