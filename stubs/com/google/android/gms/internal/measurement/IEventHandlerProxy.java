// Stand-in for the measurement event-handler binder interface (a remote on-event listener).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface IEventHandlerProxy {
    void onEvent(long timestamp, Bundle params, String origin, String name) throws RemoteException;
}
