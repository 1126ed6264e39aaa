// Stand-in for the task library's continuation.
package tasks;

public interface TaskContinuation {
    Object processTask(TaskHandle task);
}
