// Stand-in for the service library's result handler.
package client;

import common.ConnectionStatus;

public interface FailureHandler {
    void handleResult(ConnectionStatus status);
}
