package app.flowables;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Each item of the source given to the mapper, which attaches its step to the request the item is; the
 * request is run and its answer emitted, in order (ParkingStopViewModel: the user state request mapped to the
 * active stop's cost by TorledorResponseMapper.ACTIVE_COST).
 */
public final class FlowableMap<T, R> extends Observable<R> {
    public final ObservableSource<T> source;
    public final Function<? super T, ?> mapper;

    public FlowableMap(ObservableSource<T> source, Function<? super T, ?> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(Observer<? super R> observer) {
        Observable.wrap(source).concatMapSingle(item -> (SingleSource<R>) mapper.apply(item)).subscribe(observer);
    }
}
