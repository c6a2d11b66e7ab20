// Part of the stand-in Firestore client (Firestore cannot be had here): a small working replacement
// whose store is firestore.json in the app's files folder, document id -> fields.
package com.google.firebase.firestore;

import firestore.CollectionQuery;

import java.util.List;

/** The documents that a query found. */
public class QuerySnapshot {
    public final CollectionQuery query;
    private final List<DocumentSnapshot> documents;

    public QuerySnapshot(CollectionQuery query, List<DocumentSnapshot> documents) {
        this.query = query;
        this.documents = documents;
    }

    public List<DocumentSnapshot> getDocuments() {
        return documents;
    }
}
