package app.ui.handlers;

import com.velmetra.uninstaller.activity.MainActivity;

import appupdate.InstallStateListener;

/**
 * Holds one MainActivity reference, fixed at construction. As the install-state listener it shows
 * the update-downloaded snackbar when the install status is 11 (downloaded).
 */
public final class MainActivityHolder implements InstallStateListener {
    public final MainActivity activity;

    public MainActivityHolder(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInstallStatus(int status) {
        if (status == 11) {
            activity.showUpdateDownloadedSnackbar();
        }
    }
}
