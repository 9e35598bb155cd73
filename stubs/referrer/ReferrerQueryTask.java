// Stand-in for the measurement SDK's scheduled install-referrer query.
package referrer;

import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.IGetInstallReferrerService;

import app.service.ReferrerConnector;
import app.service.ServiceConnectionHandler;

/** Asks the service for the referrer of the handler's package, hands it to the connector, then unbinds. */
public class ReferrerQueryTask implements Runnable {
    public final ServiceConnectionHandler handler;
    public final IGetInstallReferrerService service;
    public final ServiceConnection connection;

    public ReferrerQueryTask(ServiceConnectionHandler handler, IGetInstallReferrerService service, ServiceConnection connection) {
        this.handler = handler;
        this.service = service;
        this.connection = connection;
    }

    @Override
    public void run() {
        ReferrerConnector connector = (ReferrerConnector) handler.owner;
        Bundle request = new Bundle();
        request.putString("package_name", (String) handler.context);
        try {
            connector.referrer = service.getInstallReferrer(request);
        } catch (RemoteException e) {
            connector.runtime.logger.errorLog.logArg(e, "Exception occurred while retrieving the Install Referrer");
        }
        connector.context.unbindService(connection);
    }
}
