// Stand-in Firestore client (Firestore can't be had here; see README).
package client;

/** A listener's registration with the client; remove() stops its events. */
public class ActiveRegistration {
    private final QueryClient client;
    private final QueryListener listener;
    private final AsyncEventListener asyncEventListener;

    public ActiveRegistration(QueryClient client, QueryListener listener, AsyncEventListener asyncEventListener) {
        this.client = client;
        this.listener = listener;
        this.asyncEventListener = asyncEventListener;
    }

    public void remove() {
        asyncEventListener.mute();
        client.listeners.remove(listener);
    }
}
