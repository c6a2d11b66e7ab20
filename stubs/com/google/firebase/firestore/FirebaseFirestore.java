// Stand-in: Firestore client (see README).
package com.google.firebase.firestore;

import android.content.Context;

import app.AppHandle;

import client.CoreQuery;
import client.QueryClient;

import firestore.CollectionQuery;

import java.io.File;

public class FirebaseFirestore {
    /** The client that runs this instance's queries. */
    public final QueryClient client = new QueryClient();
    private final File store;

    private FirebaseFirestore(Context context) {
        // Reads firestore.json in the files directory, unlike Firestore, which queries its
        // backend.
        store = new File(context.getFilesDir(), "firestore.json");
    }

    public static FirebaseFirestore newInstance(Context context, AppHandle app, Object authProvider, Object appCheckProvider,
            Object metadataProvider) {
        return new FirebaseFirestore(context);
    }

    /** The collection's query. */
    public CollectionQuery collection() {
        return new CollectionQuery(this, new CoreQuery(store));
    }
}
