// Stand-in for the measurement SDK worker scheduler; runs each task at once on the caller's thread.
package app.service;

public class Scheduler {
    public void post(Runnable task) {
        task.run();
    }
}
