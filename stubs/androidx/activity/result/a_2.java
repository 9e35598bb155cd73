// Stand-in for AndroidX ActivityResult: n is the result code.
package androidx.activity.result;

import android.content.Intent;

public final class a_2 {
    public final int n;
    public final Intent data;

    public a_2(int resultCode, Intent data) {
        this.n = resultCode;
        this.data = data;
    }
}
