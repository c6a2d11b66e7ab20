// Stand-in Firestore client (Firestore can't be had here; see README).
package options;

public class ListenOptions {
    public boolean includeDocumentChanges;
    public boolean includeQueryChanges;
    public boolean waitForSync;
}
