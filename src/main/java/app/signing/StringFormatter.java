package app.signing;

import java.util.Arrays;

/** Text formatting as the compiled Kotlin format(format, *args) calls it. */
public final class StringFormatter {

    private StringFormatter() {
    }

    /** String.format(format, the first count args); label names the call and is not used. */
    public static String format(Object[] args, int count, String format, String label) {
        return String.format(format, Arrays.copyOf(args, count));
    }
}
