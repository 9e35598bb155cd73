// Stand-in for the Play services measurement service binder interface.
package app.service;

import android.os.RemoteException;

import java.util.Map;

public interface RemoteMeasurementService {
    /** The user properties (name to value) set for the package and origin. */
    Map<String, String> getUserProperties(String pkg, String origin, boolean includeInternal, AppInfo app)
            throws RemoteException;
}
