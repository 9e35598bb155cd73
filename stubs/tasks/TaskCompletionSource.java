// Stand-in for the Google Tasks TaskCompletionSource: it owns the Task it completes.
package tasks;

public final class TaskCompletionSource {
    public final Task task = new Task();
}
