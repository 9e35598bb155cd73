/*
 * Helper whose role is set by the constructor used. It can serve as a lazily cached String
 * preference, a holder for context, key and options, or a Spatializer wrapper that registers a
 * state listener and checks formats. It can also hold a bounded key map, or act as an error
 * reporter. The reporter built by create runs one of two setup runnables on an executor service
 * and keeps the resulting task. reportInternal then attaches each report as a continuation on that
 * task, using the same executor.
 */
package app.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.Spatializer;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.Co;
import com.google.android.gms.internal.ads.Kl;
import com.google.android.gms.internal.ads.U2_2;
import com.google.android.gms.internal.ads.XF;
import com.google.android.gms.internal.ads.cG;
import com.google.android.gms.internal.ads.eD;
import com.google.android.gms.internal.ads.fs;
import com.google.android.gms.internal.ads.h2_2;
import com.google.android.gms.internal.ads.HandlerExecutor;
import com.google.android.gms.internal.ads.o2;
import com.google.android.gms.internal.ads.rf;
import com.google.android.gms.internal.ads.w2_2;
import com.google.android.gms.internal.ads.yA;

import checks.Checks;
import config.Options;
import keyvalue.BoundedKeyMap;
import metadata.MetadataStore;
import reporting.ReportContinuation;
import tasks.CompletionSource;
import tasks.PendingTask;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

// The untyped fields hold different things depending on which constructor built the instance.
public final class SpatializerHelper {
    public Object spatializer;
    public Object executor;
    public Object holder;
    public boolean enabled;
    /**
     * Shared by every instance and copied into each enabled report as its state field; starts at
     * 1.
     */
    public static volatile int stateCode = 1;

    public SpatializerHelper(PrefStore store, String key) {
        this.holder = store;
        Checks.checkNotEmpty(key);
        this.spatializer = key;
    }

    public SpatializerHelper(Context context, String key, Options options, boolean enabled) {
        this.executor = context;
        this.spatializer = key;
        this.holder = options;
        this.enabled = enabled;
    }

    public SpatializerHelper(Object target, h2_2 callback) {
        this.enabled = false;
        this.spatializer = target;
        this.executor = callback;
        this.holder = null;
    }

    public SpatializerHelper(w2_2 source) {
        this.enabled = false;
        this.spatializer = null;
        this.executor = null;
        this.holder = source;
    }

    /**
     * enabled acts as the loaded flag and executor as the cache. A missing key caches null, and
     * later calls keep returning null without rereading.
     */
    public String getString() {
        if (!this.enabled) {
            this.enabled = true;
            this.executor = ((PrefStore) this.holder).getPreferences().getString((String) this.spatializer, null);
        }
        return (String) this.executor;
    }

    /**
     * The cache is set but the loaded flag is not, so a first getString still rereads the key.
     */
    public void setString(String v) {
        SharedPreferences.Editor e = ((PrefStore) this.holder).getPreferences().edit();
        e.putString((String) this.spatializer, v);
        e.apply();
        this.executor = v;
    }

    /**
     * Registers once: if holder or executor is already non-null, the call does nothing. Otherwise
     * the listener is wrapped in XF and notified through a Handler on the given looper.
     */
    public void registerListener(cG listener, Looper looper) {
        if (this.holder == null && this.executor == null) {
            this.holder = new XF(listener);
            this.executor = new Handler(looper);
            ((Spatializer) this.spatializer).addOnSpatializerStateChangedListener(new HandlerExecutor((Handler) this.executor, 2), (XF) this.holder);
        }
    }


    /**
     * enabled picks which runnable completes the CompletionSource on the executor service. The
     * helper keeps the source's task in holder and the executor service in executor for
     * reportInternal.
     */
    public static SpatializerHelper create(Context context, ExecutorService executorService, boolean enabled) {
        CompletionSource completion = new CompletionSource();
        executorService.execute(enabled ? new rf(context, 13, completion) : new Kl(completion, 15));
        PendingTask task = completion.task;
        SpatializerHelper helper = new SpatializerHelper();
        helper.spatializer = context;
        helper.executor = executorService;
        helper.holder = task;
        helper.enabled = enabled;
        return helper;
    }

    public SpatializerHelper() {
    }

    /**
     * The key map is built with 8192 when internal is true and 1024 otherwise; the markable
     * reference starts unmarked and the AtomicReference starts empty.
     */
    public SpatializerHelper(MetadataStore store, boolean internal) {
        this.holder = store;
        this.executor = new AtomicReference<>(null);
        this.enabled = internal;
        BoundedKeyMap keys = new BoundedKeyMap(internal ? 8192 : 1024);
        this.spatializer = new AtomicMarkableReference<>(keys, false);
    }

    public boolean canBeSpatialized(eD attributes, o2 format) {
        // E-AC3 JOC streams reporting 16 channels are probed as 12. For example, format.k =
        // "audio/eac3-joc" with format.x = 16 builds the mask from fs.m(12).
        boolean joc = "audio/eac3-joc".equals(format.k);
        int channels = format.x;
        if (joc && channels == 16) {
            channels = 12;
        }

        // The probe format is always 16-bit PCM. When format.y is -1, the builder's default sample
        // rate is kept.
        AudioFormat.Builder builder = new AudioFormat.Builder();
        builder.setEncoding(AudioFormat.ENCODING_PCM_16BIT);
        builder.setChannelMask(fs.m(channels));
        int sampleRate = format.y;
        if (sampleRate != -1) {
            builder.setSampleRate(sampleRate);
        }

        return ((Spatializer) this.spatializer).canBeSpatialized((AudioAttributes) attributes.a().o, builder.build());
    }

    public PendingTask reportInternal(int eventCode, long timestamp, Exception error, String label, String detail) {
        // A disabled reporter builds nothing and continues the stored task with Co.y instead.
        if (!this.enabled) {
            return ((PendingTask) this.holder).continueWith((Executor) this.executor, Co.y);
        } else {
            Context context = (Context) this.spatializer;
            // Every write to report.o is preceded by report.d(), and any added field should follow
            // the same pairing.
            yA report = U2_2.v();
            String packageName = context.getPackageName();
            report.d();
            U2_2.B((U2_2) report.o, packageName);
            report.d();
            U2_2.w((U2_2) report.o, timestamp);
            int state = SpatializerHelper.stateCode;
            report.d();
            U2_2.C((U2_2) report.o, state);
            // An exception contributes its full printed stack trace and its class name; detail and
            // label are added only when non-null.
            if (error != null) {
                StringWriter stackTrace = new StringWriter();
                error.printStackTrace(new PrintWriter(stackTrace));
                String trace = stackTrace.toString();
                report.d();
                U2_2.x((U2_2) report.o, trace);
                String errorClass = error.getClass().getName();
                report.d();
                U2_2.y((U2_2) report.o, errorClass);
            }

            if (detail != null) {
                report.d();
                U2_2.z((U2_2) report.o, detail);
            }

            if (label != null) {
                report.d();
                U2_2.A((U2_2) report.o, label);
            }

            // The built report and event code run as a ReportContinuation on the stored executor
            // once the setup task continues.
            return ((PendingTask) this.holder).continueWith((Executor) this.executor, new ReportContinuation(report, eventCode));
        }
    }

    /**
     * Shorthand that leaves label and detail null; reportEvent below also passes no exception.
     */
    public void reportError(int eventCode, long timestamp, Exception error) {
        this.reportInternal(eventCode, timestamp, error, null, null);
    }

    public void reportEvent(int eventCode, long timestamp) {
        this.reportInternal(eventCode, timestamp, null, null, null);
    }
}
