// Stand-in for the ads player's spatializer state listener; a state change needs no new track selection here.
package com.google.android.gms.internal.ads;

import android.media.Spatializer;

public class XF implements Spatializer.OnSpatializerStateChangedListener {
    public final cG selector;

    public XF(cG selector) {
        this.selector = selector;
    }

    @Override
    public void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
    }

    @Override
    public void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
    }
}
