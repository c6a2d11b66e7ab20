// Stand-in Firestore client (Firestore can't be had here; see README).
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
