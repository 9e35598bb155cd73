// Stand-in for the measurement SDK runtime: keeps its logger and worker scheduler.
package app.service;

public class ServiceRuntime {
    public final Logger logger;
    public final Scheduler scheduler;

    public ServiceRuntime(Logger logger, Scheduler scheduler) {
        this.logger = logger;
        this.scheduler = scheduler;
    }

    /** Throws IllegalStateException when the component is missing. */
    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
