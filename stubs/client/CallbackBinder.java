// Stand-in for the Google Mobile Ads full-screen content callback binder.
package client;

import com.google.ads.mediation.InterstitialContentCallback;

public final class CallbackBinder {
    public final InterstitialContentCallback callback;

    public CallbackBinder(InterstitialContentCallback callback) {
        this.callback = callback;
    }
}
