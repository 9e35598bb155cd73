// Stand-in for the ads player's analytics collector; only its load-error callback is used.
package com.google.android.gms.internal.ads;

public interface MD extends sF {
}
