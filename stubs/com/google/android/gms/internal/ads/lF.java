// Stand-in for the ads player's media load data (only passed on here).
package com.google.android.gms.internal.ads;

public class lF {
}
