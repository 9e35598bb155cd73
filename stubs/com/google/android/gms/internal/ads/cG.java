// Stand-in for the ads player's track selector (only passed on to the spatializer listener).
package com.google.android.gms.internal.ads;

public class cG {
}
