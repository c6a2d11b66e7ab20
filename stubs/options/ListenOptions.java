// Stand-in: Firestore client (see README).
package options;

public class ListenOptions {
    public boolean includeDocumentChanges;
    public boolean includeQueryChanges;
    public boolean waitForSync;
}
