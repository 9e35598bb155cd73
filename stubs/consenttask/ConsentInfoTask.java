// Stand-in for the UMP consent-info update job: with no consent server it records "consent not required" and
// posts the success listener's g(null) to the main thread, so it never calls the failure listener.
package consenttask;

import tasks.OnSuccessListener;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import consent.ConsentInformation;
import consent.ConsentSdk;
import consentparams.ConsentRequestParams;

public final class ConsentInfoTask implements Runnable {
    private final ConsentSdk sdk;
    private final OnSuccessListener successListener;

    public ConsentInfoTask(ConsentSdk sdk, Activity activity, ConsentRequestParams params, OnSuccessListener successListener, Object failureListener) {
        this.sdk = sdk;
        this.successListener = successListener;
    }

    @Override
    public void run() {
        ConsentInformation information = sdk.consentInformationProvider.get();
        synchronized (information.lock) {
            information.consentNotRequired = true;
        }
        new Handler(Looper.getMainLooper()).post(() -> successListener.onSuccess(null));
    }
}
