/*
 * Builds a java.util.regex Matcher over memberObject after Kotlin null checks and a limit check
 * whose failure messages use names taken from the string arguments.
 */
package app.tasks;


import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexFactory {
    /**
     * Compiles the pattern, runs the checks and StringsKt.requireNonNegativeLimit, then returns a matcher over
     * memberObject.
     */
    public static Matcher createMatcher(String source, String destination, String pattern, String patternName, String startIndex, String limit, String stopIndex, int after, String memberObject) {
        // checkNotNullParameter throws NullPointerException naming its second argument, so
        // destination and stopIndex serve only as labels for source and limit.
        Intrinsics.checkNotNullParameter(source, destination);
        Pattern regex = Pattern.compile(pattern);
        Intrinsics.checkNotNullExpressionValue(regex, patternName);
        Intrinsics.checkNotNullParameter(limit, stopIndex);
        StringsKt.requireNonNegativeLimit(after);
        return regex.matcher(memberObject);
    }
}
