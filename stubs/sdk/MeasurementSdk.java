// Stand-in for the measurement SDK: its task queue, its registered listeners, its store and the
// remote service once one is bound.
package sdk;

import android.util.Pair;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import callbacks.EventCallback;
import measurement.MeasurementStore;

public class MeasurementSdk {
    public final ArrayList<Pair<EventCallback, ListenerProxy>> listeners = new ArrayList<>();
    public final MeasurementStore store = new MeasurementStore();
    public final ExecutorService queue = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "measurement-sdk");
        thread.setDaemon(true);
        return thread;
    });
    public MeasurementRemote remoteService;

    public void enqueue(Runnable task) {
        queue.execute(task);
    }
}
