// Stand-in for the Tasks API task: a result set once, and continuations run on their executors after it.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class PendingTask {
    public volatile boolean complete;
    public volatile Object result;
    private final List<Runnable> waiting = new ArrayList<>();

    public PendingTask continueWith(Executor executor, Continuation continuation) {
        PendingTask next = new PendingTask();
        Runnable step = () -> executor.execute(() -> next.setResult(continuation.then(this)));
        synchronized (waiting) {
            if (!complete) {
                waiting.add(step);
                return next;
            }
        }
        step.run();
        return next;
    }

    /**
     * Unlike the Tasks API, which throws on a second completion, a repeat call overwrites the
     * result.
     */
    void setResult(Object value) {
        List<Runnable> steps;
        synchronized (waiting) {
            result = value;
            complete = true;
            steps = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable step : steps) {
            step.run();
        }
    }
}
