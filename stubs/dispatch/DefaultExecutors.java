// Stand-in: Firestore client (see README).
package dispatch;

import executor.CallbackExecutor;

public final class DefaultExecutors {
    /** Runs each callback on the thread that delivers it. */
    public static final CallbackExecutor DIRECT = Runnable::run;

    private DefaultExecutors() {
    }
}
