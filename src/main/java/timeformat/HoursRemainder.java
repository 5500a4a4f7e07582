package timeformat;

import java.util.concurrent.TimeUnit;

/**
 * The part of a count of minutes left over after whole spans of amount units, as the countdowns show
 * it: the minutes within the hour: 61 minutes of 1 hour give 1.
 */
public final class HoursRemainder {
    private HoursRemainder() {
    }

    public static long of(TimeUnit unit, long amount, long minutes) {
        return minutes % unit.toMinutes(amount);
    }
}
