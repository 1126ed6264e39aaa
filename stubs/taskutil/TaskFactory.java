// Stand-in for the task library's ready-made tasks.
package taskutil;

import tasks.CompletionSource;
import tasks.TaskHandle;

public final class TaskFactory {
    private TaskFactory() {
    }

    public static TaskHandle forException(Exception exception) {
        CompletionSource source = new CompletionSource();
        source.setException(exception);
        return source.task;
    }
}
