// Stand-in for the measurement SDK utils: user properties to a Bundle, and a Bundle back to its receiver.
package app.service;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.IBundleReceiver;

import java.util.Map;

public class BundleConverter {
    public final Logger logger;

    public BundleConverter(Logger logger) {
        this.logger = logger;
    }

    public static Bundle toBundle(Map<String, String> userProperties) {
        Bundle b = new Bundle();
        if (userProperties != null) {
            for (Map.Entry<String, String> e : userProperties.entrySet()) {
                b.putString(e.getKey(), e.getValue());
            }
        }
        return b;
    }

    public void returnBundle(IBundleReceiver receiver, Bundle b) {
        try {
            receiver.onResult(b);
        } catch (RemoteException e) {
            logger.errorLog.logArg(e, "Error returning bundle value to wrapper");
        }
    }
}
