// Stand-in for the service library's connection events.
package client;

public interface ConnectionEvents {
    void release();

    void onVisibilityChanged(int visibility);
}
