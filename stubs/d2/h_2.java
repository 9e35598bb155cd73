// Stand-in for the Google Tasks TaskCompletionSource: it owns the Task it completes.
package d2;

import tasks.Task;

public final class h_2 {
    public final Task task = new Task();
}
