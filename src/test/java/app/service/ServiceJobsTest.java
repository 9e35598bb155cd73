/*
 * Robolectric tests for service-side helpers: an event listener adapter, a user-property query,
 * load-error dispatch, preference-backed values, a spatializer helper, report chaining, a clearing
 * runnable, and the install-referrer and custom-tabs connections. Each test records callbacks into
 * the shared got list and checks its rendered contents. Fresh runtimes give each test its own
 * logger, so the log assertions see only that test's entries. binder() supplies a fake remote that
 * logs transaction codes into got.
 */
package app.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.media.*;
import android.net.Uri;
import android.os.*;
import android.util.Pair;
import com.google.android.gms.internal.ads.*;
import com.google.android.gms.internal.measurement.InstallReferrerServiceProxy;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import holder.Triple;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicMarkableReference;
import keyvalue.BoundedKeyMap;
import media.SourceEventHandle;
import metadata.MetadataStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import reporting.EventLogger;
import session.SessionCallback;
import tasks.PendingTask;

@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {
    /**
     * The fake binder enforces this descriptor for code 1, and the local proxy is attached under
     * it.
     */
    static final String REF = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test instance for each method, so got starts empty in every test.
     */
    final List<Object> got = new ArrayList<>();

    static ServiceRuntime runtime() { return new ServiceRuntime(new Logger(), new Scheduler()); }

    /**
     * The fake remote records each transaction code and writes a no-exception reply. Code 1 checks
     * the interface descriptor and echoes the request bundle back. Every other code replies with
     * the int 1.
     */
    Binder binder() {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel d, Parcel r, int f) {
                got.add(code);
                r.writeNoException();
                if (code == 1) {
                    d.enforceInterface(REF);
                    r.writeBundle(d.readBundle());
                } else {
                    r.writeInt(1);
                }
                return true;
            }
        };
    }

    @Test
    public void adapterForwardsOrLogs() {
        AppMeasurementDynamiteService svc = new AppMeasurementDynamiteService();
        // The working listener appends time, origin and name, giving "1appev".
        new EventListenerAdapter(svc, (t, p, o, n) -> got.add(t + o + n)).onEvent(1L, null, "app", "ev");
        EventListenerAdapter bad = new EventListenerAdapter(svc, (t, p, o, n) -> { throw new RemoteException(); });
        // With no runtime set yet, the thrown RemoteException must not escape onEvent.
        bad.onEvent(1L, null, "app", "ev");
        svc.runtime = runtime();
        // Once a runtime exists, the same failure is logged with its message and exception.
        bad.onEvent(1L, null, "app", "ev");
        assertEquals("[1appev]", got + "");
        assertEquals("[[Event listener threw exception, android.os.RemoteException]]", svc.runtime.logger.errorLog.entries + "");
    }

    @Test
    public void userPropertiesReachReceiver() {
        ServiceClient c = new ServiceClient(runtime());
        // The query uses package "pkg", origin "app" and the flag true, and hands each result
        // bundle to got.
        Runnable query = new TaskRunnable(c, "pkg", "app", new AppInfo(), true, got::add);
        // No remoteService is set yet, so this run delivers an empty bundle and logs "not
        // connected".
        query.run();
        c.remoteService = (p, o, all, a) -> { throw new RemoteException(); };
        query.run();
        // A remote failure marks the client inactive and still delivers an empty bundle.
        assertFalse(c.active);
        c.remoteService = (p, o, all, a) -> Map.of("k", p + o + all);
        // A working service returns the map {k: "pkg"+"app"+true}, which arrives as
        // Bundle[{k=pkgapptrue}].
        query.run();
        // A successful call makes the client active again.
        assertTrue(c.active);
        assertEquals("[Bundle[{}], Bundle[{}], Bundle[{k=pkgapptrue}]]", got + "");
        assertEquals("[[Failed to get user properties; not connected to service, pkg, app], [Failed to get user"
                + " properties; remote exception, pkg, android.os.RemoteException]]", c.logger().severeLog.entries + "");
    }

    @Test
    public void loadErrorsReachListener() {
        // The recorder keeps only four of the dispatched arguments, in a fixed order, so the
        // expected list can be compared flatly.
        MD rec = (i, period, info, data, e, canceled) -> got.addAll(List.of(i, period, e, canceled));
        SourceEventHandle events = new SourceEventHandle();
        events.dispatcher = rec;
        Zl zl = new Zl();
        zl.o = new oF();
        IOException err = new IOException();
        // This path routes through SourceEventHandle to rec and carries index 3 with canceled
        // true.
        new TaskRunnable(new Zi(null, 0, events), Pair.create(3, zl.o), new gF(), new lF(), err, true, 1).run();
        // This path hands rec to zl directly, and the expected list shows index 0 and canceled
        // false.
        new TaskRunnable(zl, rec, new gF(), new lF(), err, false, 2).run();
        assertEquals(List.of(3, zl.o, err, true, 0, zl.o, err, false), got);
    }

    @Test
    public void preferencesReadOnceAndStored() {
        PrefStore store = new PrefStore(ctx, "m");
        SharedPreferences prefs = store.getPreferences();
        // The values are written straight to the underlying preferences before either wrapper
        // reads them.
        prefs.edit().putLong("n", 7).putString("s", "a").commit();
        PrefLong n = new PrefLong(store, "n", 1);
        SpatializerHelper s = new SpatializerHelper(store, "s");
        assertEquals("7a", n.getValue() + s.getString());
        prefs.edit().putLong("n", 8).putString("s", "b").commit();
        // The wrappers still return the first values read, 7 and "a", even after the preferences
        // changed under them.
        assertEquals("7a", n.getValue() + s.getString());
        n.setValue(9);
        s.setString("c");
        // The setters write through, so the raw preferences now hold 9 and "c".
        assertEquals("9c", prefs.getLong("n", 0) + prefs.getString("s", null));
    }

    @Test
    public void spatializerListenerFormatAndKeyMap() {
        SpatializerHelper h = new SpatializerHelper();
        // The Spatializer subclass records the registered listener and each queried format as
        // "mask/rate".
        h.spatializer = new Spatializer(ctx.getSystemService(AudioManager.class)) {
            public void addOnSpatializerStateChangedListener(Executor e, OnSpatializerStateChangedListener l) { got.add(l); }

            public boolean canBeSpatialized(AudioAttributes a, AudioFormat f) { return got.add(f.getChannelMask() + "/" + f.getSampleRate()); }
        };
        h.registerListener(new cG(), Looper.getMainLooper());
        // The second registration must add nothing, since got holds only one listener.
        h.registerListener(new cG(), Looper.getMainLooper());
        o2 f = new o2();
        f.k = "audio/eac3-joc";
        f.x = 16;
        f.y = 48000;
        // With f.x 16 and f.y 48000 the query format gets mask CHANNEL_OUT_7POINT1POINT4 and rate
        // 48000.
        h.canBeSpatialized(new eD(), f);
        f.x = 2;
        f.y = -1;
        // With f.x 2 and f.y -1 the format gets the stereo mask and a rate of 0.
        h.canBeSpatialized(new eD(), f);
        assertEquals(List.of(h.holder, AudioFormat.CHANNEL_OUT_7POINT1POINT4 + "/48000", AudioFormat.CHANNEL_OUT_STEREO + "/0"), got);
        for (boolean internal : new boolean[] {true, false}) {
            Object keys = new SpatializerHelper(new MetadataStore(), internal).spatializer;
            // The map limit depends only on the flag: 8192 when true and 1024 when false.
            assertEquals(internal ? 8192 : 1024, ((AtomicMarkableReference<BoundedKeyMap>) keys).getReference().limit);
        }
    }

    @Test
    public void reportsChainOntoSetup() {
        ForkJoinPool pool = new ForkJoinPool();
        // With true, the reports are expected to chain onto the setup task held in on.holder.
        SpatializerHelper on = SpatializerHelper.create(ctx, pool, true);
        on.reportEvent(10, 100L);
        on.reportError(11, 200L, new IllegalStateException("boom"));
        on.reportInternal(12, 300L, null, "lbl", "det");
        PendingTask off = SpatializerHelper.create(ctx, pool, false).reportInternal(13, 1L, null, "l", "d");
        // The wait lets the pool finish the chained tasks before the results are read, up to 5
        // seconds.
        pool.awaitQuiescence(5, TimeUnit.SECONDS);
        Map<Integer, U2_2> r = new HashMap<>();
        ((EventLogger) ((PendingTask) on.holder).result).reports.forEach(p -> r.put(p.first, p.second));
        U2_2 ev = r.get(10), err = r.get(11), lab = r.get(12);
        // A plain event carries the package name, the given timestamp, state 1 and no stack trace.
        assertEquals(ctx.getPackageName() + "/100/1/null", ev.packageName + "/" + ev.timestamp + "/" + ev.state + "/" + ev.stackTrace);
        assertTrue(err.errorClass.equals("java.lang.IllegalStateException") && err.stackTrace.contains("boom"));
        assertEquals("lbl/det", lab.label + "/" + lab.detail);
        // With false, the report task completes with Boolean.FALSE.
        assertEquals(Boolean.FALSE, off.result);
    }

    @Test
    public void clearingPromotesOrDrops() {
        ClearingTarget t = new ClearingTarget();
        t.pending = "p";
        new ClearingRunnable(t, 0).run();
        // After mode 0 and then mode 1, pending has moved into current and pending is cleared.
        new ClearingRunnable(t, 1).run();
        assertEquals("p", t.current);
        assertNull(t.pending);
    }

    @Test
    public void referrerQueryPostedOrLogged() {
        ReferrerConnector conn = new ReferrerConnector(runtime(), ctx);
        ServiceConnectionHandler h = new ServiceConnectionHandler(conn, "pkg");
        Binder remote = binder(), local = new Binder();
        local.attachInterface(new InstallReferrerServiceProxy(remote, REF, 3), REF);
        for (Binder b : List.of(local, remote)) {
            // Clearing the referrer first forces each binder to set it anew.
            conn.referrer = null;
            // The local binder yields the proxy from queryLocalInterface, while the remote binder
            // goes through the transaction path. Both must produce package_name "pkg".
            h.onServiceConnected(null, b);
            assertEquals("pkg", conn.referrer.getString("package_name"));
        }
        h.onServiceConnected(null, null);
        // A SecurityException from queryLocalInterface is caught and logged, not thrown.
        h.onServiceConnected(null, new Binder() { public IInterface queryLocalInterface(String d) { throw new SecurityException(); } });
        h.onServiceDisconnected(null);
        // The log check expects two error entries, and the disconnect must be the third verbose
        // entry.
        assertEquals("[[Install Referrer connection returned with null binder], [Exception occurred while calling Install Referrer API,"
                + " java.lang.SecurityException]][Install Referrer Service disconnected]", conn.runtime.logger.errorLog.entries + ""
                + conn.runtime.logger.verboseLog.entries.get(2));
    }

    @Test
    public void customTabsLaunchThenUnbind() {
        q6 q = new q6();
        ServiceConnectionHandler h = new ServiceConnectionHandler(q);
        ComponentName cn = new ComponentName("com.browser", "Tabs");
        Binder tabs = binder();
        // Connecting before a context is set must throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> h.onServiceConnected(cn, tabs));
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        h.context = ctx;
        q.c = h;
        q.d = new Triple(q, act, Uri.parse("https://x.org"));
        h.onServiceConnected(cn, tabs);
        Intent i = shadowOf(act).getNextStartedActivity();
        // The connection makes binder calls with codes 2 then 3, then starts a VIEW intent for the
        // URL.
        assertEquals("[2, 3]" + Intent.ACTION_VIEW + "https://x.org", got + i.getAction() + i.getData());
        // The launch intent carries a SessionCallback binder under the custom tabs session extra.
        assertTrue(i.getExtras().getBinder("android.support.customtabs.extra.SESSION") instanceof SessionCallback);
        // After the launch, fields a, b and c of q must all be null.
        assertTrue(q.a == null && q.b == null && q.c == null);
        q.b = new Zi(tabs, 21, cn);
        q.a = new Triple(null, cn);
        // Disconnecting must clear a and b again.
        h.onServiceDisconnected(cn);
        assertTrue(q.a == null && q.b == null);
    }
}
