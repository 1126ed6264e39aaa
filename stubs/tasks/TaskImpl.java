// Stand-in for the task library's task: finished once, with a result or an exception, or canceled.
package tasks;

import java.util.concurrent.CountDownLatch;

public class TaskImpl implements TaskHandle {
    public final CountDownLatch done = new CountDownLatch(1);
    public volatile boolean canceled;
    private volatile Object result;
    private volatile Exception exception;

    void complete(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
        done.countDown();
    }

    @Override
    public boolean isSuccessful() {
        return done.getCount() == 0 && !canceled && exception == null;
    }

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public Object getResult() {
        return result;
    }
}
