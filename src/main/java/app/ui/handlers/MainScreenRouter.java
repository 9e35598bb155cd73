package app.ui.handlers;

import com.velmetra.uninstaller.activity.MainActivity;

public final class MainScreenRouter {
    public final MainActivity activity;

    public MainScreenRouter(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Ads load only once consent allows requesting them; otherwise this does nothing.
     */
    public final void openIfReady() {
        MainActivity act = activity;
        if (act.consentInformation.canRequestAds()) {
            act.loadAds();
        }
    }
}
