/*
 * Handles the two outcomes of a GateEvent stream for QboxParkingViewModel, chosen by kind: kind 0
 * takes the event and any other kind takes the error. Both paths first hide the loading indicator,
 * but only when a ResourceManager was supplied, so a null one is skipped. On success the event
 * goes to barrierRaisedEvent wrapped in SingleEvent.
 */
package app.parking3;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;
import app.core2.SingleEvent;
import app.qbox.GateEvent;
import app.resource.ResourceManager;
import io.reactivex.functions.Consumer;

public final class ProgressConsumer implements Consumer {
    public final int kind;
    public final ResourceManager res;
    public final QboxParkingViewModel owner;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ResourceManager resourceManager = this.res;
                QboxParkingViewModel qboxParkingViewModel = this.owner;
                GateEvent gateEvent = (GateEvent) obj;
                Intrinsics.checkNotNullParameter(qboxParkingViewModel, "this$0");
                if (resourceManager != null) {
                    ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
                }
                qboxParkingViewModel.barrierRaisedEvent.postValue(new SingleEvent(gateEvent));
                return;
            default:
                ResourceManager resourceManager2 = this.res;
                QboxParkingViewModel qboxParkingViewModel2 = this.owner;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(qboxParkingViewModel2, "this$0");
                if (resourceManager2 != null) {
                    ResourceManager.DefaultImpls.hideLoading(resourceManager2, false, 1, null);
                }
                Intrinsics.checkNotNullExpressionValue(th, "it");
                // The error goes to the view model's handleError before it is logged with Timber;
                // it is checked non-null first, as is the owner.
                qboxParkingViewModel2.handleError(th);
                Timber.e(th);
                return;
        }
    }

    public ProgressConsumer(ResourceManager resourceManager, QboxParkingViewModel qboxParkingViewModel, int i) {
        this.kind = i;
        this.res = resourceManager;
        this.owner = qboxParkingViewModel;
    }
}
