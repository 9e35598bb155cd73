// Stand-in for the ads SDK's fixed continuation of the disabled reporter: reports nothing.
package com.google.android.gms.internal.ads;

import tasks.Continuation;

public class Co {
    public static final Continuation y = setup -> Boolean.FALSE;
}
