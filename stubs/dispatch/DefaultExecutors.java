// Part of the stand-in Firestore client (Firestore cannot be had here): a small working replacement
// whose store is firestore.json in the app's files folder, document id -> fields.
package dispatch;

import executor.CallbackExecutor;

public final class DefaultExecutors {
    /** Runs each callback on the thread that delivers it. */
    public static final CallbackExecutor DIRECT = Runnable::run;

    private DefaultExecutors() {
    }
}
