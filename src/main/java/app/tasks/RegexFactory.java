package app.tasks;

import a6.Intrinsics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexFactory {
    /**
     * Compiles the pattern, runs the checks and ql.n_2.f0, then returns a matcher over
     * memberObject.
     */
    public static Matcher createMatcher(String source, String destination, String pattern, String patternName, String startIndex, String limit, String stopIndex, int after, String memberObject) {
        Intrinsics.e(source, destination);
        Pattern regex = Pattern.compile(pattern);
        Intrinsics.d(regex, patternName);
        Intrinsics.e(limit, stopIndex);
        ql.n_2.f0(after);
        return regex.matcher(memberObject);
    }
}
