// Stand-in: Firestore client (see README).
package client;

import java.util.List;

import org.json.JSONObject;

import options.ListenOptions;

/** A listener on a core query: hands its results or its error on. */
public class QueryListener {
    public final CoreQuery query;
    private final AsyncEventListener listener;

    public QueryListener(CoreQuery query, ListenOptions options, AsyncEventListener listener) {
        this.query = query;
        this.listener = listener;
    }

    public void onViewSnapshot(List<JSONObject> documents, Exception error) {
        listener.onEvent(documents, error);
    }
}
