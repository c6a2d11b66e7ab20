// Stand-in: Firestore client (see README).
package firestore;

import android.content.Context;

import app.AppHandle;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

/** The Firestore component: its instances by name; no auth, app check or metadata providers here. */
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
