// Stand-in for the service library's connection failure listener.
package client;

import common.ConnectionStatus;

public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionStatus status);
}
