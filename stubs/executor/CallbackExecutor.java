// Part of the stand-in Firestore client (Firestore cannot be had here): a small working replacement
// whose store is firestore.json in the app's files folder, document id -> fields.
package executor;

import java.util.concurrent.Executor;

public interface CallbackExecutor extends Executor {
}
