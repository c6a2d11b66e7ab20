// Part of the stand-in Firestore client (Firestore cannot be had here): a small working replacement
// whose store is firestore.json in the app's files folder, document id -> fields.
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
