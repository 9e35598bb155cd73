// Stand-in for the Play Core remote-call runnables: mode 1 asks the update service to complete the update of the
// package arg and completes the task; mode 2 runs the runnable arg, failing the task if it throws.
package I2;

public final class h_2 implements Runnable {
    private final Object owner;
    private final d2.h_2 source;
    private final d2.h_2 failTarget;
    private final Object arg;
    private final int mode;

    public h_2(Object owner, d2.h_2 source, d2.h_2 failTarget, Object arg, int mode) {
        this.owner = owner;
        this.source = source;
        this.failTarget = failTarget;
        this.arg = arg;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 1) {
            ((l_2) owner).completedUpdates.add((String) arg);
            source.task.setResult(null);
            return;
        }
        try {
            ((Runnable) arg).run();
        } catch (RuntimeException e) {
            failTarget.task.setException(e);
        }
    }
}
