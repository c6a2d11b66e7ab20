// Stand-in: Firestore client (see README).
package client;

/** A listener's registration with the client; remove() stops its events. */
public class ActiveRegistration {
    private final AsyncEventListener asyncEventListener;

    public ActiveRegistration(QueryClient client, QueryListener listener, AsyncEventListener asyncEventListener) {
        this.asyncEventListener = asyncEventListener;
    }

    public void remove() {
        asyncEventListener.mute();
    }
}
