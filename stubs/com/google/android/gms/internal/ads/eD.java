// Stand-in for the ads player's audio attributes; a() gives the holder of the platform attributes (itself).
package com.google.android.gms.internal.ads;

import android.media.AudioAttributes;

public class eD {
    public final AudioAttributes o = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build();

    public eD a() {
        return this;
    }
}
