// Stand-in for the Play Core task helper.
package tasks;

public final class Tasks {
    /** A task failed with e. */
    public static Task forException(Exception e) {
        Task task = new Task();
        task.setException(e);
        return task;
    }
}
