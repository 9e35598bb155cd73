// Stand-in for the ads player's load event info (only passed on here).
package com.google.android.gms.internal.ads;

public class gF {
}
