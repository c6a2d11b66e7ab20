// Part of the stand-in Firestore client (Firestore cannot be had here): a small working replacement
// whose store is firestore.json in the app's files folder, document id -> fields.
package client;

import com.google.firebase.firestore.DocumentSnapshot;

import executor.CallbackExecutor;

import firestore.QueryEventListener;

import java.util.List;

/** Delivers events through an executor until muted. */
public class AsyncEventListener {
    private final CallbackExecutor executor;
    private final QueryEventListener listener;
    private volatile boolean muted;

    public AsyncEventListener(CallbackExecutor executor, QueryEventListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void onEvent(List<DocumentSnapshot> documents, Exception error) {
        executor.execute(() -> {
            if (!muted) {
                listener.onEvent(documents, error);
            }
        });
    }

    public void mute() {
        muted = true;
    }
}
