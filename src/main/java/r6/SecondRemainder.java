package r6;

import java.util.concurrent.TimeUnit;

/** The seconds left over within a larger unit: of(MINUTES, 1, 125) is 5. */
public final class SecondRemainder {
    private SecondRemainder() {
    }

    public static Long of(TimeUnit unit, long amount, long seconds) {
        return seconds - unit.toSeconds(amount) * (seconds / unit.toSeconds(amount));
    }
}
