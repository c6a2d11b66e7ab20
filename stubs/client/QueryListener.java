// Part of the stand-in Firestore client (Firestore cannot be had here): a small working replacement
// whose store is firestore.json in the app's files folder, document id -> fields.
package client;

import com.google.firebase.firestore.DocumentSnapshot;

import java.util.List;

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

    public void onViewSnapshot(List<DocumentSnapshot> documents, Exception error) {
        listener.onEvent(documents, error);
    }
}
