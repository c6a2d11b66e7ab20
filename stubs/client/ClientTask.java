// Stand-in Firestore client (Firestore can't be had here; see README).
package client;

/** Registers a listener with the client and delivers the query's snapshot to it. */
public class ClientTask implements Runnable {
    private final QueryClient client;
    private final QueryListener listener;

    public ClientTask(QueryClient client, QueryListener listener, int mode) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        client.listeners.add(listener);
        try {
            listener.onViewSnapshot(listener.query.run(), null);
        } catch (Exception e) {
            listener.onViewSnapshot(null, e);
        }
    }
}
