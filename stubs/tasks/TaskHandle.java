// Stand-in for the task library's task.
package tasks;

public interface TaskHandle {
    boolean isSuccessful();

    Exception getException();

    Object getResult();
}
