// Stand-in for the Tasks API completion source: owns one task and completes it.
package tasks;

public class CompletionSource {
    public final PendingTask task = new PendingTask();

    public void setResult(Object result) {
        task.setResult(result);
    }
}
