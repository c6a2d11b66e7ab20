// Stand-in Firestore client (Firestore can't be had here; see README).
package client;

import java.util.List;
import java.util.Map;

import options.ListenOptions;

/** A listener on a core query: hands its results or its error on. */
public class QueryListener {
    public final CoreQuery query;
    public final ListenOptions options;
    private final AsyncEventListener listener;

    public QueryListener(CoreQuery query, ListenOptions options, AsyncEventListener listener) {
        this.query = query;
        this.options = options;
        this.listener = listener;
    }

    public void onViewSnapshot(List<Map<String, Object>> documents, Exception error) {
        listener.onEvent(documents, error);
    }
}
