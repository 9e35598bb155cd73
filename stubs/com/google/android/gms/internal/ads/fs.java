// Stand-in for the ads player's media util: channel count to output channel mask.
package com.google.android.gms.internal.ads;

import android.media.AudioFormat;

public class fs {
    /** 0 (invalid mask) for counts without a standard layout. */
    public static int m(int channels) {
        switch (channels) {
            case 1: return AudioFormat.CHANNEL_OUT_MONO;
            case 2: return AudioFormat.CHANNEL_OUT_STEREO;
            case 6: return AudioFormat.CHANNEL_OUT_5POINT1;
            case 8: return AudioFormat.CHANNEL_OUT_7POINT1_SURROUND;
            case 12: return AudioFormat.CHANNEL_OUT_7POINT1POINT4;
            default: return 0;
        }
    }
}
