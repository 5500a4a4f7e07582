/*
 * An RxJava Consumer that handles both callbacks of the location subscription in
 * CurrentLocationViewModel, taking its role from the kind given at construction.
 */
package app.location2;


import kotlin.jvm.internal.Intrinsics;
import android.location.Location;

import timber.log.Timber;
import io.reactivex.functions.Consumer;

public final class LocationConsumer implements Consumer {
    public final int kind;
    public final CurrentLocationViewModel owner;

    public LocationConsumer(CurrentLocationViewModel currentLocationViewModel, int i) {
        this.kind = i;
        this.owner = currentLocationViewModel;
    }

    // kind 0 forwards a location, any other kind forwards an error
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                CurrentLocationViewModel viewModel = this.owner;
                Location location = (Location) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // postValue accepts a call from any thread. Observers get the location later on
                // the main thread, and only the latest one if several arrive first.
                viewModel.currentLocation.postValue(location);
                return;
            default:
                CurrentLocationViewModel errorViewModel = this.owner;
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(errorViewModel, "this$0");
                // The error is logged before it is posted, so it is recorded even when nothing
                // observes errorLocation.
                Timber.e(throwable);
                errorViewModel.errorLocation.postValue(throwable);
                return;
        }
    }
}
