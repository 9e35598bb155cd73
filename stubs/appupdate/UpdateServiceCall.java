// Stand-in for the Play Core remote-call runnables: mode 1 asks the update service to complete the update of the
// package arg and completes the task; mode 2 runs the runnable arg, failing the task if it throws.
package appupdate;

import tasks.TaskCompletionSource;

public final class UpdateServiceCall implements Runnable {
    private final Object owner;
    private final TaskCompletionSource source;
    private final TaskCompletionSource failTarget;
    private final Object arg;
    private final int mode;

    public UpdateServiceCall(Object owner, TaskCompletionSource source, TaskCompletionSource failTarget, Object arg, int mode) {
        this.owner = owner;
        this.source = source;
        this.failTarget = failTarget;
        this.arg = arg;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 1) {
            ((AppUpdateService) owner).completedUpdates.add((String) arg);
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
