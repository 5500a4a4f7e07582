package app.mapping;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import timber.log.Timber;

/**
 * Error step of the parking access request (DispatchingCallback kind 9): the failure is logged
 * and handed on unchanged, so the access screen's error callback gets it.
 */
public final class AccessErrorMapper<T> implements Function<Throwable, Single<T>> {
    public static final AccessErrorMapper INSTANCE = new AccessErrorMapper<>();

    @Override
    public Single<T> apply(Throwable error) {
        Timber.e(error, "parking access failed");
        return Single.error(error);
    }
}
