// Stand-in for the service library's API exception, carrying its status.
package errors;

import common.ConnectionStatus;

public class ApiFailure extends Exception {
    public final ConnectionStatus status;

    public ApiFailure(ConnectionStatus status) {
        super("Status code " + status.code);
        this.status = status;
    }
}
