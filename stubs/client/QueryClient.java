// Stand-in: Firestore client (see README).
package client;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the client's work, in order, on one worker thread. */
public class QueryClient {
    public final WorkQueue workQueue = new WorkQueue();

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
