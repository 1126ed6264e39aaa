// Stand-in for the measurement SDK's remote service.
package sdk;

import android.os.RemoteException;

public interface MeasurementRemote {
    void registerOnMeasurementEventListener(ListenerProxy listener) throws RemoteException;
}
