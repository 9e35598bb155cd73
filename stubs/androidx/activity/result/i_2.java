// Stand-in for AndroidX IntentSenderRequest.
package androidx.activity.result;

import android.content.IntentSender;

public final class i_2 {
    public final IntentSender intentSender;
    public final int flagsMask;
    public final int flagsValues;

    public i_2(IntentSender intentSender, int flagsMask, int flagsValues) {
        this.intentSender = intentSender;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }
}
