// Stand-in for the Play Core update-service client. Its service connection stays null (no Play Store to bind)
// unless a test sets one; the service records each package whose update it was asked to complete.
package appupdate;

import java.util.ArrayList;
import java.util.List;

public final class AppUpdateService {
    public static final PlayCoreLogger logger = new PlayCoreLogger("AppUpdateService : ");

    public ServiceConnectionManager connection;
    public final List<String> completedUpdates = new ArrayList<>();
}
