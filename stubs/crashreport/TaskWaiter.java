// Stand-in for the crash reporter's wait on a task, bounded by timeoutMillis.
package crashreport;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import tasks.TaskHandle;
import tasks.TaskImpl;

public final class TaskWaiter {
    public static long timeoutMillis = 4000;

    private TaskWaiter() {
    }

    public static Object await(TaskHandle task) throws InterruptedException, ExecutionException, TimeoutException {
        if (!((TaskImpl) task).done.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
            throw new TimeoutException();
        }
        if (!task.isSuccessful()) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }
}
