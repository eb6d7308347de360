/*
 * Static helper built on Java's +, so a null value becomes the text "null".
 */
package app.common.text.format;

/** Joins a message and a value into one string. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String text, Object value) {
        return text + value;
    }
}
