package app.mapping;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * A failed topic unsubscribe call becomes a false result, so the other pending
 * subscription changes still run and the screen hears that this one was not applied.
 */
public final class UnsubscribeResultMapper implements Function<Throwable, SingleSource<Boolean>> {
    public static final UnsubscribeResultMapper INSTANCE = new UnsubscribeResultMapper();

    private UnsubscribeResultMapper() {
    }

    @Override
    public SingleSource<Boolean> apply(Throwable throwable) {
        return Single.just(Boolean.FALSE);
    }
}
