// Stand-in for the measurement SDK's client of the remote measurement service.
package app.service;

public class ServiceClient {
    public final ServiceRuntime runtime;
    /** Null while not connected. */
    public RemoteMeasurementService remoteService;
    public boolean active;

    public ServiceClient(ServiceRuntime runtime) {
        this.runtime = runtime;
    }

    public Logger logger() {
        return runtime.logger;
    }

    public void markServiceActive() {
        active = true;
    }

    public BundleConverter dispatcher() {
        return new BundleConverter(runtime.logger);
    }
}
