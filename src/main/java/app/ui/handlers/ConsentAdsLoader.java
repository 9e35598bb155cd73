/*
 * Loads ads on the given main activity only when its consent information says ads can be
 * requested.
 */
package app.ui.handlers;

import com.velmetra.uninstaller.activity.MainActivity;

public final class ConsentAdsLoader {
    public final MainActivity activity;

    public ConsentAdsLoader(MainActivity activity) {
        this.activity = activity;
    }

    public final void loadAdsIfAllowed() {
        MainActivity act = activity;
        if (act.consentInformation.canRequestAds()) {
            act.loadAds();
        }
    }
}
