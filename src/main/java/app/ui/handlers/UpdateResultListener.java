package app.ui.handlers;

import android.content.IntentSender;

import com.velmetra.uninstaller.activity.MainActivity;

/**
 * Handles an I2.a_2 result. Mode 0 is the consent success callback and hands on to MainScreenRouter,
 * mode 1 looks at b, and every other mode looks at a and may start the update flow.
 */
public final class UpdateResultListener implements d2.e_2 {
    public final int mode;
    public final MainActivity activity;

    public UpdateResultListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void g(Object obj) {
        MainActivity act = activity;
        I2.a_2 info = (I2.a_2) obj;
        switch (mode) {
            case 0:
                new MainScreenRouter(act).openIfReady();
                return;
            case 1:
                {
                    // Only a b of 11 calls showUpdateDownloadedSnackbar; any other value is ignored.
                    if (info.b == 11) {
                        act.showUpdateDownloadedSnackbar();
                    }
                    return;
                }
            default:
                {
                    if (info.a == 2) {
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
                        if (info.a(new I2.n_2(0, false)) != null) {
                            androidx.activity.result.ActivityResultLauncher launcher = act.updateLauncher;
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
                            I2.n_2 options = new I2.n_2(0, false);
                            // info.i is set before launching, so a second pass over the same info
                            // does not start the flow twice. A null launcher skips the launch.
                            if (launcher != null && info.a(options) != null && !info.i) {
                                info.i = true;
                                IntentSender intentSender = info.a(options).getIntentSender();
                                launcher.launch(new androidx.activity.result.i_2(intentSender, 0, 0));
                            }
                        }
                    }
                    return;
                }
        }
    }
}
