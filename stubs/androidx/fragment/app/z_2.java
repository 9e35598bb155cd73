// Stand-in for a shrunk AndroidX result callback; mode 3 (the update flow's result) needs no handling.
package androidx.fragment.app;

import androidx.activity.result.b_2;

public final class z_2 implements b_2 {
    public final int mode;

    public z_2(int mode) {
        this.mode = mode;
    }

    @Override
    public void f(Object result) {
    }
}
