// Stand-in Firestore client (Firestore can't be had here; see README).
package client;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the client's work, in order, on one worker thread, and keeps the registered listeners. */
public class QueryClient {
    public final WorkQueue workQueue = new WorkQueue();
    final List<QueryListener> listeners = new CopyOnWriteArrayList<>();

    public void checkActive() {
        if (workQueue.executor.isShutdown()) {
            throw new IllegalStateException("The client has already been terminated");
        }
    }

    public static final class WorkQueue {
        final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, "firestore-worker");
            thread.setDaemon(true);
            return thread;
        });

        public void enqueue(Runnable task) {
            executor.execute(task);
        }
    }
}
