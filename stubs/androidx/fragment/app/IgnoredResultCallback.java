// Stand-in for a shrunk AndroidX result callback that ignores its result; mode 3 (the update flow's result) needs no handling.
package androidx.fragment.app;

import androidx.activity.result.ActivityResultCallback;

public final class IgnoredResultCallback implements ActivityResultCallback {
    public final int mode;

    public IgnoredResultCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
