// Stand-in for the measurement library's session component: its service, worker thread and
// whether it is initialised.
package measurement;

public class SessionComponent {
    public final MeasurementService service;
    public final Thread workerThread;
    public boolean active;

    public SessionComponent(MeasurementService service, Thread workerThread) {
        this.service = service;
        this.workerThread = workerThread;
    }

    public void checkOnWorkerThread() {
        if (Thread.currentThread() != workerThread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void checkActive() {
        if (!active) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
