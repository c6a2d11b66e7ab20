// Part of the stand-in Firestore client (Firestore cannot be had here): a small working replacement
// whose store is firestore.json in the app's files folder, document id -> fields.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data;

    public DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
