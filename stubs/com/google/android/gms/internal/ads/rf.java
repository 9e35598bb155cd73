// Stand-in for the ads SDK's runnable of kind 13: sets up the event logger and completes the source with it.
package com.google.android.gms.internal.ads;

import android.content.Context;

import reporting.EventLogger;
import tasks.CompletionSource;

public class rf implements Runnable {
    public final Context context;
    public final int kind;
    public final CompletionSource completion;

    public rf(Context context, int kind, CompletionSource completion) {
        this.context = context;
        this.kind = kind;
        this.completion = completion;
    }

    @Override
    public void run() {
        completion.setResult(new EventLogger());
    }
}
