// Stand-in: Firestore client (see README).
package com.google.firebase.firestore;

import java.util.List;

import org.json.JSONObject;

/** The documents that a query found. */
public class QuerySnapshot {
    private final List<JSONObject> documents;

    public QuerySnapshot(List<JSONObject> documents) {
        this.documents = documents;
    }

    public List<JSONObject> getDocuments() {
        return documents;
    }
}
