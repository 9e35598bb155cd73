// Stand-in for a Google Mobile Ads internal flag definition: it carries the flag's default value.
package com.google.android.gms.internal.ads;

public final class e6 {
    public final Object defaultValue;

    public e6(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
