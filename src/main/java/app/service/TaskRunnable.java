/*
 * Runnable with behaviour chosen by kind. Kind 0 fetches user properties from the connected
 * measurement service and hands a Bundle to the receiver. Kind 1 forwards a media source event,
 * with its period, callbacks, error and flag, to the dispatcher reached through a Zi. Any other
 * kind sends the same event, with index 0, to an sF.
 */
package app.service;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Pair;

import com.google.android.gms.internal.ads.MD;
import com.google.android.gms.internal.ads.Zi;
import com.google.android.gms.internal.ads.Zl;
import com.google.android.gms.internal.ads.gF;
import com.google.android.gms.internal.ads.lF;
import com.google.android.gms.internal.ads.oF;
import com.google.android.gms.internal.ads.sF;
import com.google.android.gms.internal.measurement.IBundleReceiver;

import checks.Checks;
import media.SourceEventHandle;

import java.io.IOException;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object extra;
    public final Object callback;
    public final Object listener;
    public final boolean flag;

    public TaskRunnable(ServiceClient service, String pkg, String origin, AppInfo callback, boolean flag, IBundleReceiver listener) {
        this.kind = 0;
        this.owner = service;
        this.payload = pkg;
        this.extra = origin;
        this.callback = callback;
        this.flag = flag;
        this.listener = listener;
    }

    /**
     * Arguments are stored shifted: owner goes to payload, payload to extra, and the IOException
     * to owner, which is where run reads them from.
     */
    public TaskRunnable(Object owner, Object payload, gF callback, lF handler, IOException error, boolean flag, int kind) {
        this.kind = kind;
        this.payload = owner;
        this.extra = payload;
        this.callback = callback;
        this.listener = handler;
        this.owner = error;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ServiceClient client = (ServiceClient) this.owner;
                String pkg = (String) this.payload;
                IBundleReceiver receiver = (IBundleReceiver) this.listener;
                // Starts empty, so the receiver gets an empty Bundle when the service is not
                // connected or the remote call fails.
                Bundle properties = new Bundle();

                // The result is always handed back, whether the call succeeded or not.
                try {
                    RemoteMeasurementService remote = client.remoteService;
                    String origin = (String) this.extra;
                    if (remote == null) {
                        client.logger().severeLog.logArgs(pkg, origin, "Failed to get user properties; not connected to service");
                    } else {
                        // The AppInfo is checked non-null before the remote call is made.
                        Checks.checkNotNull((AppInfo) this.callback);
                        properties = BundleConverter.toBundle(remote.getUserProperties(pkg, origin, this.flag, (AppInfo) this.callback));
                        // Only a successful remote call marks the service as active.
                        client.markServiceActive();
                    }
                } catch (RemoteException e) {
                    client.logger().severeLog.logArgs(pkg, e, "Failed to get user properties; remote exception");
                } finally {
                    client.dispatcher().returnBundle(receiver, properties);
                }
                return;
            }
            case 1: {
                // The Pair carries the int index and the period that are passed on to the
                // dispatcher.
                Pair request = (Pair) this.extra;
                int index = (Integer) request.first;
                oF period = (oF) request.second;
                ((MD) ((SourceEventHandle) ((Zi) this.payload).p).dispatcher).o(index, period, (gF) this.callback, (lF) this.listener, (IOException) this.owner, this.flag);
                break;
            }
            default: {
                // The default kind takes the period from the Zl payload and always passes index 0.
                oF period = (oF) ((Zl) this.payload).o;
                ((sF) this.extra).o(0, period, (gF) this.callback, (lF) this.listener, (IOException) this.owner, this.flag);
            }
        }

    }
}
