// Stand-in: Firestore client (see README).
package client;

import executor.CallbackExecutor;

import firestore.QueryEventListener;

import java.util.List;

import org.json.JSONObject;

/** Delivers events through an executor until muted. */
public class AsyncEventListener {
    private final CallbackExecutor executor;
    private final QueryEventListener listener;
    private volatile boolean muted;

    public AsyncEventListener(CallbackExecutor executor, QueryEventListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void onEvent(List<JSONObject> documents, Exception error) {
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
