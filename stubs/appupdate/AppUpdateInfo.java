// Stand-in for the Play Core AppUpdateInfo: the update availability (1 none, 2 available), the install status
// (11 downloaded), and whether the update flow was started for it.
package appupdate;

import android.app.PendingIntent;

public final class AppUpdateInfo {
    public final int updateAvailability;
    public final int installStatus;
    public boolean updateFlowStarted;
    private final PendingIntent updateIntent;

    public AppUpdateInfo(int updateAvailability, int installStatus, PendingIntent updateIntent) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
        this.updateIntent = updateIntent;
    }

    /** The intent that starts the update flow, or null when no update is available. */
    public PendingIntent getUpdateIntent(AppUpdateOptions options) {
        return updateAvailability == 2 ? updateIntent : null;
    }
}
