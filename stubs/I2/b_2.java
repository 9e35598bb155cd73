// Stand-in for the Play Core task helper: k(e) is a Task failed with e.
package I2;

import tasks.Task;

public final class b_2 {
    public static Task k(Exception e) {
        Task task = new Task();
        task.setException(e);
        return task;
    }
}
