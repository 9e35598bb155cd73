// Stand-in for the Play Core AppUpdateInfo: a is the update availability (1 none, 2 available), b the install status
// (11 downloaded), i whether the update flow was started for it.
package I2;

import android.app.PendingIntent;

public final class a_2 {
    public final int a;
    public final int b;
    public boolean i;
    private final PendingIntent updateIntent;

    public a_2(int availability, int installStatus, PendingIntent updateIntent) {
        this.a = availability;
        this.b = installStatus;
        this.updateIntent = updateIntent;
    }

    /** The intent that starts the update flow, or null when no update is available. */
    public PendingIntent a(n_2 options) {
        return a == 2 ? updateIntent : null;
    }
}
