// Part of the stand-in Firestore client (Firestore cannot be had here): a small working replacement
// whose store is firestore.json in the app's files folder, document id -> fields.
package firestore;

import android.content.Context;

import app.AppHandle;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

/** The Firestore component: its instances by name; the stand-in has no auth, app check or metadata providers. */
public class FirestoreRegistry {
    public final Map<String, FirebaseFirestore> instances = new HashMap<>();
    public final Context context;
    public final AppHandle app;
    public Object authProvider;
    public Object appCheckProvider;
    public Object metadataProvider;

    public FirestoreRegistry(Context context, AppHandle app) {
        this.context = context;
        this.app = app;
    }
}
