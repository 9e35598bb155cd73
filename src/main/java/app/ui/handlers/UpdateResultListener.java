package app.ui.handlers;

import android.content.IntentSender;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import appupdate.AppUpdateInfo;
import appupdate.AppUpdateOptions;

import com.velmetra.uninstaller.activity.MainActivity;

import tasks.OnSuccessListener;

/**
 * Handles an AppUpdateInfo result. Mode 0 is the consent success callback and hands on to
 * ConsentAdsLoader, mode 1 looks at the install status, and every other mode looks at the update
 * availability and may start the update flow.
 */
public final class UpdateResultListener implements OnSuccessListener {
    public final int mode;
    public final MainActivity activity;

    public UpdateResultListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        MainActivity act = activity;
        AppUpdateInfo info = (AppUpdateInfo) obj;
        switch (mode) {
            case 0:
                new ConsentAdsLoader(act).loadAdsIfAllowed();
                return;
            case 1:
                {
                    // Only an install status of 11 calls showUpdateDownloadedSnackbar; any other
                    // value is ignored.
                    if (info.installStatus == 11) {
                        act.showUpdateDownloadedSnackbar();
                    }
                    return;
                }
            default:
                {
                    if (info.updateAvailability == 2) {
                        // Both update options must be set before they are built
                        byte flags = (byte) ((byte) (0 | 1) | 2);
                        if (flags != 3) {
                            StringBuilder builder = new StringBuilder();
                            if ((flags & 1) == 0) {
                                builder.append(" appUpdateType");
                            }
                            if ((flags & 2) == 0) {
                                builder.append(" allowAssetPackDeletion");
                            }
                            throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
                        }
                        // These options are built with the same arguments as the ones passed to
                        // the launcher below.
                        if (info.getUpdateIntent(new AppUpdateOptions(0, false)) != null) {
                            ActivityResultLauncher launcher = act.updateLauncher;
                            byte flags2 = (byte) ((byte) (0 | 1) | 2);
                            if (flags2 != 3) {
                                StringBuilder builder = new StringBuilder();
                                if ((flags2 & 1) == 0) {
                                    builder.append(" appUpdateType");
                                }
                                if ((flags2 & 2) == 0) {
                                    builder.append(" allowAssetPackDeletion");
                                }
                                throw new IllegalStateException("Missing required properties:"
                                        .concat(builder.toString()));
                            }
                            AppUpdateOptions options = new AppUpdateOptions(0, false);
                            // updateFlowStarted is set before launching, so a second pass over the same info
                            // does not start the flow twice. A null launcher skips the launch.
                            if (launcher != null && info.getUpdateIntent(options) != null && !info.updateFlowStarted) {
                                info.updateFlowStarted = true;
                                IntentSender intentSender = info.getUpdateIntent(options).getIntentSender();
                                launcher.launch(new IntentSenderRequest(intentSender, 0, 0));
                            }
                        }
                    }
                    return;
                }
        }
    }
}
