// Stand-in: Firestore client (see README).
package app;

import android.content.Context;

import firestore.FirestoreRegistry;

import java.util.HashMap;
import java.util.Map;

/** The app's default handle and its components; initialize registers the Firestore component. */
public final class AppHandle {
    private static AppHandle defaultApp;
    private final Context context;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private AppHandle(Context context) {
        this.context = context;
        components.put(FirestoreRegistry.class, new FirestoreRegistry(context, this));
    }

    public static synchronized AppHandle initialize(Context context) {
        Context application = context.getApplicationContext();
        if (defaultApp == null || defaultApp.context != application) {
            defaultApp = new AppHandle(application);
        }
        return defaultApp;
    }

    public static synchronized AppHandle getDefault() {
        return defaultApp;
    }

    public Object getComponent(Class<?> type) {
        return components.get(type);
    }
}
