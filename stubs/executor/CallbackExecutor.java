// Stand-in: Firestore client (see README).
package executor;

import java.util.concurrent.Executor;

public interface CallbackExecutor extends Executor {
}
