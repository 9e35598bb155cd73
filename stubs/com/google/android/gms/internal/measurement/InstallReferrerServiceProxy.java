// Stand-in for the install-referrer service proxy: transaction 1 sends the request Bundle, reads the reply Bundle.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.ipc.BinderProxy;

/**
 * Recycles the reply parcel even when reading the Bundle from it throws.
 */
public class InstallReferrerServiceProxy extends BinderProxy implements IGetInstallReferrerService {
    public InstallReferrerServiceProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }

    @Override
    public Bundle getInstallReferrer(Bundle request) throws RemoteException {
        Parcel data = obtainRequestParcel();
        data.writeBundle(request);
        Parcel reply = transactChecked(data, 1);
        try {
            return reply.readBundle();
        } finally {
            reply.recycle();
        }
    }
}
