// Stand-in: Firestore client (see README).
package firestore;

import checks.Checks;

import client.CoreQuery;

import com.google.firebase.firestore.FirebaseFirestore;

public class CollectionQuery {
    public final FirebaseFirestore firestore;
    public final CoreQuery coreQuery;

    public CollectionQuery(FirebaseFirestore firestore, CoreQuery coreQuery) {
        this.firestore = firestore;
        this.coreQuery = coreQuery;
    }

    public void validate() {
        Checks.requireNonNull(coreQuery, "Query has no collection");
    }
}
