package timeformat;

import java.util.concurrent.TimeUnit;

/**
 * The part of a count of seconds left over after whole spans of amount units, as the countdowns show
 * it: the seconds within the minute: 61 seconds of 1 minute give 1.
 */
public final class MinutesRemainder {
    private MinutesRemainder() {
    }

    public static long of(TimeUnit unit, long amount, long seconds) {
        return seconds % unit.toSeconds(amount);
    }
}
