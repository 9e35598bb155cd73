// Stand-in for the ads player's media period id (only passed on here).
package com.google.android.gms.internal.ads;

public class oF {
}
