// Stand-in for the service library's connection callbacks.
package api;

public interface ConnectionCallback {
    void onConnected();

    void onConnectionSuspended(int cause);
}
