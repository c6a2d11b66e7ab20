// Stand-in: Firestore client (see README).
package firestore;

import client.ActiveRegistration;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.QuerySnapshot;

/** One read: the first snapshot removes the registration and completes the task. */
public class SnapshotResultListener {
    private final TaskCompletionSource<QuerySnapshot> source;
    private final TaskCompletionSource<ActiveRegistration> registration;

    public SnapshotResultListener(TaskCompletionSource<QuerySnapshot> source,
            TaskCompletionSource<ActiveRegistration> registration) {
        this.source = source;
        this.registration = registration;
    }

    public void onEvent(QuerySnapshot snapshot, Exception error) {
        try {
            Tasks.await(registration.getTask()).remove();
        } catch (Exception e) {
            source.trySetException(e);
            return;
        }
        if (error != null) {
            source.trySetException(error);
        } else {
            source.trySetResult(snapshot);
        }
    }
}
