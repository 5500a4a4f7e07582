/*
 * Adds the text from start up to the current match to destination and returns the match end, where
 * the next segment starts.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.regex.Matcher;

public final class MatcherUtils {
    public static int appendSegment(Matcher matcher, String source, int start, ArrayList destination) {
        String segment = source.subSequence(start, matcher.start()).toString();
        destination.add(segment);
        int end = matcher.end();
        return end;
    }
}
