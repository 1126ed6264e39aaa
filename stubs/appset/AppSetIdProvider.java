// Stand-in for the app set ID client: it answers with an ID of its own, kept for its life, and may
// have a fallback provider.
package appset;

import java.util.UUID;

import tasks.CompletionSource;
import tasks.TaskHandle;

public class AppSetIdProvider {
    public final AppSetIdProvider fallback;
    public final String id = UUID.randomUUID().toString();

    public AppSetIdProvider(AppSetIdProvider fallback) {
        this.fallback = fallback;
    }

    public TaskHandle requestId() {
        CompletionSource source = new CompletionSource();
        source.setResult(id);
        return source.task;
    }
}
