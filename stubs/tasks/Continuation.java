// Stand-in for the Tasks API continuation: turns a completed task into the next task's result.
package tasks;

public interface Continuation {
    Object then(PendingTask task);
}
