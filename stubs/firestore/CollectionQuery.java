// Part of the stand-in Firestore client (Firestore cannot be had here): a small working replacement
// whose store is firestore.json in the app's files folder, document id -> fields.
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
        Checks.requireNonNull(firestore, "Query has no Firestore instance");
        Checks.requireNonNull(coreQuery, "Query has no collection");
    }
}
