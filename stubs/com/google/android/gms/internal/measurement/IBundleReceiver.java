// Stand-in for the measurement wrapper's bundle-receiver binder interface.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface IBundleReceiver {
    void onResult(Bundle result) throws RemoteException;
}
