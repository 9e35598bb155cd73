// Stand-in for the AndroidX activity-start compat helper.
package launch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityLauncher {
    public static void start(Context context, Intent intent, Bundle options) {
        context.startActivity(intent, options);
    }
}
