package formatting;

/**
 * Builds a log line from a fixed prefix and the error it reports.
 */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    /** The prefix followed by the error's text, e.g. "TelepedaggiActivityViewModel, java.io.IOException: timeout". */
    public static String format(String prefix, Throwable error) {
        return prefix + error;
    }
}
