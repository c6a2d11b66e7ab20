// Stand-in Firestore client (Firestore can't be had here; see README).
package firestore;

import com.google.firebase.firestore.QuerySnapshot;

import java.util.List;
import java.util.Map;

/** Turns the core query's documents into the collection query's snapshot. */
public class QueryEventListener {
    private final CollectionQuery query;
    private final SnapshotResultListener listener;

    public QueryEventListener(CollectionQuery query, SnapshotResultListener listener) {
        this.query = query;
        this.listener = listener;
    }

    public void onEvent(List<Map<String, Object>> documents, Exception error) {
        listener.onEvent(error == null ? new QuerySnapshot(query, documents) : null, error);
    }
}
