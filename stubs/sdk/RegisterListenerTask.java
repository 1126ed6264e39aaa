// Stand-in for the measurement SDK's queued listener registration: the SDK's own store takes it.
package sdk;

public class RegisterListenerTask implements Runnable {
    public final MeasurementSdk sdk;
    public final ListenerProxy listener;

    public RegisterListenerTask(MeasurementSdk sdk, ListenerProxy listener, int unused) {
        this.sdk = sdk;
        this.listener = listener;
    }

    @Override
    public void run() {
        sdk.store.listeners.add(listener);
    }
}
