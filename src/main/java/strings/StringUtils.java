/*
 * Replaces every literal, non-regex occurrence of search in text by delegating to String.replace.
 */
package strings;

public final class StringUtils {

    private StringUtils() {
    }

    public static String replace(String text, String search, String replacement) {
        return text.replace(search, replacement);
    }
}
