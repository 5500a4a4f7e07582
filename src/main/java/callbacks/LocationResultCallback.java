package callbacks;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposables;

import ui.LocationResult2;

/**
 * Hands a location lookup that is allowed on to the next step of the refueling flow
 * (ResponseMapper's STATE_OR_EMPTY_MAPPER): the result reaches each subscriber as it is.
 */
public final class LocationResultCallback implements SingleSource<LocationResult2> {
    public final LocationResult2 result;

    public LocationResultCallback(LocationResult2 result) {
        this.result = result;
    }

    @Override
    public void subscribe(SingleObserver<? super LocationResult2> observer) {
        observer.onSubscribe(Disposables.disposed());
        observer.onSuccess(result);
    }
}
