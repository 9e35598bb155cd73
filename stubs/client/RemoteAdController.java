// Stand-in for the Google Mobile Ads remote ad manager (an AIDL interface).
package client;

import android.os.RemoteException;

public interface RemoteAdController {
    void setCallback(CallbackBinder callback) throws RemoteException;
}
