package r6;

import java.util.concurrent.TimeUnit;

/** The minutes left over within a larger unit: of(HOURS, 1, 125) is 5. */
public final class MinuteRemainder {
    private MinuteRemainder() {
    }

    public static Long of(TimeUnit unit, long amount, long minutes) {
        return minutes - unit.toMinutes(amount) * (minutes / unit.toMinutes(amount));
    }
}
