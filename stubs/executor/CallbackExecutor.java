// Stand-in Firestore client (Firestore can't be had here; see README).
package executor;

import java.util.concurrent.Executor;

public interface CallbackExecutor extends Executor {
}
