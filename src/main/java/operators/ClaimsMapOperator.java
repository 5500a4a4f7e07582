package operators;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.EmptyDisposable;

/**
 * The subscription handed to onSubscribe before the source runs (the callers show their loader
 * there), then the source's result passed on; a failing onSubscribe ends the stream with its error.
 */
public final class ClaimsMapOperator<T> extends Single<T> {
    public final SingleSource<T> source;
    public final Consumer<? super Disposable> onSubscribe;

    public ClaimsMapOperator(SingleSource<T> source, Consumer<? super Disposable> onSubscribe) {
        this.source = source;
        this.onSubscribe = onSubscribe;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new SingleObserver<T>() {
            boolean failed;

            @Override
            public void onSubscribe(Disposable d) {
                try {
                    onSubscribe.accept(d);
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    failed = true;
                    d.dispose();
                    EmptyDisposable.error(e, observer);
                    return;
                }
                observer.onSubscribe(d);
            }

            @Override
            public void onSuccess(T value) {
                if (!failed) {
                    observer.onSuccess(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!failed) {
                    observer.onError(e);
                }
            }
        });
    }
}
