package app.dispatch;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import timber.log.Timber;

/**
 * Error step of the blue-lines closing request (DispatchingCallback kind 12): the failure is
 * logged and handed on unchanged to the quotation screen's error callback.
 */
public final class BluLinesErrorMapper<T> implements Function<Throwable, Single<T>> {
    public static final BluLinesErrorMapper INSTANCE = new BluLinesErrorMapper<>();

    @Override
    public Single<T> apply(Throwable error) {
        Timber.e(error, "blue lines parking closing failed");
        return Single.error(error);
    }
}
