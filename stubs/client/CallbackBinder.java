// Stand-in for the Google Mobile Ads full-screen content callback binder.
package client;

import com.google.ads.mediation.d;

public final class CallbackBinder {
    public final d callback;

    public CallbackBinder(d callback) {
        this.callback = callback;
    }
}
