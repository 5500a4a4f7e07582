package app.flowables;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * A stream made from a Callable: each subscription calls it and emits what it answers, then completes
 * (kind 0, the one the app builds: ParkingStopViewModel's cost refresh, whose callable makes the request).
 */
public final class Flowable<T> extends Observable<T> {
    public final Callable<? extends T> callable;
    public final int kind;

    public Flowable(Callable<? extends T> callable, int kind) {
        this.callable = callable;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.<T>fromCallable(callable).subscribe(observer);
    }
}
