/*
 * prefix starts a StringBuilder, and report finishes it by appending the exception's message.
 * report then logs the text through infoError and prints the stack trace.
 */
package app.common.text.outline;

import com.dalneren.gurdwarabanglasahib.util.ContextExtensionsKt;

/** Builds an error message from a prefix and an exception, and logs it. */
public final class ErrorReport {
    private ErrorReport() {
    }

    public static StringBuilder prefix(String text) {
        return new StringBuilder(text);
    }

    public static void report(Exception exception, StringBuilder message) {
        // A null message is appended as the text "null".
        message.append(exception.getMessage());
        ContextExtensionsKt.infoError(message.toString());
        exception.printStackTrace();
    }
}
