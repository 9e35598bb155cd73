/*
 * Forwards measurement events to a remote listener over a binder. If the remote call throws
 * RemoteException, the error is logged through the owning service's runtime logger rather than
 * propagated to the caller.
 */
package app.service;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.IEventHandlerProxy;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventListenerAdapter implements EventCallback {
    public final AppMeasurementDynamiteService service;
    public final IEventHandlerProxy listener;

    public EventListenerAdapter(AppMeasurementDynamiteService service, IEventHandlerProxy listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void onEvent(long timestamp, Bundle params, String origin, String name) {
        try {
            this.listener.onEvent(timestamp, params, origin, name);
        } catch (RemoteException e) {
            // When the service has no runtime, the failure is dropped without any logging. The
            // logger is passed through ensureInitialized before it is used.
            ServiceRuntime runtime = this.service.runtime;
            if (runtime != null) {
                Logger logger = runtime.logger;
                ServiceRuntime.ensureInitialized(logger);
                logger.errorLog.logArg(e, "Event listener threw exception");
            }
        }

    }
}
