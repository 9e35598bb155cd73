// Stand-in for the AndroidX Bundle compat helper.
package bundle;

import android.os.Bundle;
import android.os.IBinder;

public class BundleUtil {
    public static void putBinder(Bundle b, String key, IBinder binder) {
        b.putBinder(key, binder);
    }
}
