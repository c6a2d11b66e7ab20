// Part of the stand-in Firestore client (Firestore cannot be had here): a small working replacement
// whose store is firestore.json in the app's files folder, document id -> fields.
package firestore;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.List;

/** Turns the core query's documents into the collection query's snapshot. */
public class QueryEventListener {
    private final CollectionQuery query;
    private final SnapshotResultListener listener;

    public QueryEventListener(CollectionQuery query, SnapshotResultListener listener) {
        this.query = query;
        this.listener = listener;
    }

    public void onEvent(List<DocumentSnapshot> documents, Exception error) {
        listener.onEvent(error == null ? new QuerySnapshot(query, documents) : null, error);
    }
}
