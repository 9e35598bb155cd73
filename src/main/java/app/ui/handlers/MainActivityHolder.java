package app.ui.handlers;

import com.velmetra.uninstaller.activity.MainActivity;

/**
 * Holds one MainActivity reference, fixed at construction, and nothing else.
 */
public final class MainActivityHolder {
    public final MainActivity activity;

    public MainActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
