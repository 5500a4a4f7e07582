package helpers;

import java.util.concurrent.TimeUnit;

/**
 * The part of a count of minutes left over after whole spans of amount units, as the countdowns show
 * it: the minutes within the hour: 125 minutes of 1 hour give 5.
 */
public final class MinutesRemainder {
    private MinutesRemainder() {
    }

    public static long compute(TimeUnit unit, long amount, long minutes) {
        return minutes % unit.toMinutes(amount);
    }
}
