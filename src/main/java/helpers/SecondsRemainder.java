package helpers;

import java.util.concurrent.TimeUnit;

/**
 * The part of a count of seconds left over after whole spans of amount units, as the countdowns show
 * it: the seconds within the minute: 125 seconds of 1 minute give 5.
 */
public final class SecondsRemainder {
    private SecondsRemainder() {
    }

    public static long compute(TimeUnit unit, long amount, long seconds) {
        return seconds % unit.toSeconds(amount);
    }
}
