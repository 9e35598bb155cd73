// Stand-in for the Google Tasks Task: a result or an exception is set once; each success listener then runs on its
// executor (at once if the result is already there).
package tasks;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class Task {
    private final ArrayList<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized Task addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        Runnable call = () -> executor.execute(() -> listener.onSuccess(result));
        if (!complete) {
            waiting.add(call);
        } else if (exception == null) {
            call.run();
        }
        return this;
    }

    public synchronized void setResult(Object result) {
        this.result = result;
        complete = true;
        waiting.forEach(Runnable::run);
        waiting.clear();
    }

    public synchronized void setException(Exception exception) {
        this.exception = exception;
        complete = true;
        waiting.clear();
    }
}
