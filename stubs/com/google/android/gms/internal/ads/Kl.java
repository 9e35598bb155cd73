// Stand-in for the ads SDK's runnable of kind 15: completes the source with no logger (reporting off).
package com.google.android.gms.internal.ads;

import tasks.CompletionSource;

public class Kl implements Runnable {
    public final CompletionSource completion;
    public final int kind;

    public Kl(CompletionSource completion, int kind) {
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public void run() {
        completion.setResult(null);
    }
}
