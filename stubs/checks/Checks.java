// Part of the stand-in Firestore client (Firestore cannot be had here): a small working replacement
// whose store is firestore.json in the app's files folder, document id -> fields.
package checks;

public final class Checks {

    private Checks() {
    }

    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
