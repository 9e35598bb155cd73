// Stand-in for the measurement SDK's scheduled install-referrer query.
package referrer;

import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.I_2;

import app.service.ReferrerConnector;
import app.service.ServiceConnectionHandler;

/** Asks the service for the referrer of the handler's package, hands it to the connector, then unbinds. */
public class ReferrerQueryTask implements Runnable {
    public final ServiceConnectionHandler handler;
    public final I_2 service;
    public final ServiceConnection connection;

    public ReferrerQueryTask(ServiceConnectionHandler handler, I_2 service, ServiceConnection connection) {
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
