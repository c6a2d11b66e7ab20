// Stand-in: Firestore client (see README).
package firestore;

import com.google.firebase.firestore.QuerySnapshot;

import java.util.List;

import org.json.JSONObject;

/** Turns the core query's documents into the collection query's snapshot. */
public class QueryEventListener {
    private final SnapshotResultListener listener;

    public QueryEventListener(CollectionQuery query, SnapshotResultListener listener) {
        this.listener = listener;
    }

    public void onEvent(List<JSONObject> documents, Exception error) {
        listener.onEvent(error == null ? new QuerySnapshot(documents) : null, error);
    }
}
