// Stand-in for the Play Core update-service client. a, the service connection, stays null (no Play Store to bind)
// unless a test sets one; the service records each package whose update it was asked to complete.
package I2;

import java.util.ArrayList;
import java.util.List;

public final class l_2 {
    public static final J2.k_2 e = new J2.k_2("AppUpdateService : ");

    public J2.p_2 a;
    public final List<String> completedUpdates = new ArrayList<>();
}
