// Stand-in for the ads SDK's kind-tagged executor (kind 2: post to a Handler).
package com.google.android.gms.internal.ads;

import android.os.Handler;

import java.util.concurrent.Executor;

public class HandlerExecutor implements Executor {
    public final Handler handler;
    public final int kind;

    public HandlerExecutor(Handler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable r) {
        handler.post(r);
    }
}
