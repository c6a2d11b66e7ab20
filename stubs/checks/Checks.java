// Stand-in: Firestore client (see README).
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
