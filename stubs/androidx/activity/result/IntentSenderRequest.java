// Stand-in for AndroidX IntentSenderRequest.
package androidx.activity.result;

import android.content.IntentSender;

/**
 * Keeps no fill-in intent, unlike AndroidX's IntentSenderRequest.
 */
public final class IntentSenderRequest {
    public final IntentSender intentSender;
    public final int flagsMask;
    public final int flagsValues;

    public IntentSenderRequest(IntentSender intentSender, int flagsMask, int flagsValues) {
        this.intentSender = intentSender;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }
}
