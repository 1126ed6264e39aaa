// Stand-in for the crash reporter's worker: one background thread that runs its jobs in order.
package crashreport;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tasks.CompletionSource;
import tasks.TaskHandle;

public class CrashWorker {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "crash-worker");
        thread.setDaemon(true);
        return thread;
    });

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public TaskHandle submit(Callable<?> job) {
        CompletionSource source = new CompletionSource();
        executor.execute(() -> {
            try {
                source.setResult(job.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.task;
    }
}
