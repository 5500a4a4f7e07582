/*
 * Appends the tail of source, from start to its end, to destination; a start beyond the length
 * throws.
 */
package app.tasks;

import java.util.ArrayList;

public final class SubstringAppender {
    public static void addSubstring(String source, int start, ArrayList destination) {
        String remainder = source.subSequence(start, source.length()).toString();
        destination.add(remainder);
    }
}
