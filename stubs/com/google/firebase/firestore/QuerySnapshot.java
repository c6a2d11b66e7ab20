// Stand-in Firestore client (Firestore can't be had here; see README).
package com.google.firebase.firestore;

import firestore.CollectionQuery;

import java.util.List;
import java.util.Map;

/** The documents that a query found. */
public class QuerySnapshot {
    public final CollectionQuery query;
    private final List<Map<String, Object>> documents;

    public QuerySnapshot(CollectionQuery query, List<Map<String, Object>> documents) {
        this.query = query;
        this.documents = documents;
    }

    public List<Map<String, Object>> getDocuments() {
        return documents;
    }
}
