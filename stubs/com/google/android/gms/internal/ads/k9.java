// Stand-in for a Google Mobile Ads internal mediation-adapter creator handed to AdLoaderBuilder; it holds nothing.
package com.google.android.gms.internal.ads;

public final class k9 {
}
