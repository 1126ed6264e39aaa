// Stand-in for the service library's client: its scopes, the scopes it got the remote service
// for, and its failure listener.
package client;

import java.util.HashSet;
import java.util.Set;

public class ServiceClient {
    public final Set<String> scopes;
    public Set<String> remoteScopes;
    public ConnectionFailedListener failureListener;

    public ServiceClient(Set<String> scopes) {
        this.scopes = scopes;
    }

    public Set<String> getScopes() {
        return scopes;
    }

    public void getRemoteService(Object accountAccessor, Set<String> scopes) {
        remoteScopes = new HashSet<>(scopes);
    }
}
