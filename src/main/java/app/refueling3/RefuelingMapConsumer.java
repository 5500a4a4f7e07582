/*
 * An RxJava consumer for PumpsViewModel results: mode 0 posts a received map of models to counts
 * into modelCounts, and any other mode posts a received Throwable into errorLocation.
 */
package app.refueling3;


import kotlin.jvm.internal.Intrinsics;
import java.util.Map;
import io.reactivex.functions.Consumer;

public final class RefuelingMapConsumer implements Consumer {
    public final int mode;
    public final PumpsViewModel owner;

    public RefuelingMapConsumer(PumpsViewModel pumpsViewModel, int mode) {
        this.mode = mode;
        owner = pumpsViewModel;
    }

    @Override
    public final void accept(Object obj) {
        PumpsViewModel pumpsViewModel = this.owner;
        switch (this.mode) {
            case 0:
                Map map = (Map) obj;
                Intrinsics.checkNotNullParameter(pumpsViewModel, "this$0");
                // postValue lets this run on a background thread; observers receive the map on the
                // main thread.
                pumpsViewModel.modelCounts.postValue(map);
                return;
            default:
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(pumpsViewModel, "this$0");
                pumpsViewModel.errorLocation.postValue(error);
                return;
        }
    }
}
