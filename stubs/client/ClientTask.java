// Stand-in: Firestore client (see README).
package client;

/** Runs a listener's query on the client's worker and delivers the result to it. */
public class ClientTask implements Runnable {
    private final QueryListener listener;

    public ClientTask(QueryClient client, QueryListener listener, int mode) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            listener.onViewSnapshot(listener.query.run(), null);
        } catch (Exception e) {
            listener.onViewSnapshot(null, e);
        }
    }
}
