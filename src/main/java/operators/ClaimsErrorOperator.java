package operators;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;

/**
 * The source's error handed to onError first, then passed on (a bare subscribe() after it leaves
 * the error to the app's RxJava error handler, which logs it).
 */
public final class ClaimsErrorOperator<T> extends Single<T> {
    public final SingleSource<T> source;
    public final Consumer<? super Throwable> onError;

    public ClaimsErrorOperator(SingleSource<T> source, Consumer<? super Throwable> onError) {
        this.source = source;
        this.onError = onError;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new SingleObserver<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onSuccess(T value) {
                observer.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                try {
                    onError.accept(e);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    observer.onError(new CompositeException(e, inner));
                    return;
                }
                observer.onError(e);
            }
        });
    }
}
