package app.parking3;

import app.core2.SingleEvent;
import app.qbox.GateEvent;
import app.resource.ResourceManager;

/**
 * Kind 0 handles a gate event, any other kind an error; both hide the progress first so it never
 * stays shown.
 */
public final class ProgressConsumer implements xc.c_2 {
    public final int kind;
    public final ResourceManager res;
    public final QboxParkingViewModel owner;

    @Override
    public final void g(Object obj) {
        switch (this.kind) {
            case 0:
                ResourceManager resourceManager = this.res;
                QboxParkingViewModel qboxParkingViewModel = this.owner;
                GateEvent gateEvent = (GateEvent) obj;
                a6.l0_2.e(qboxParkingViewModel, "this$0");
                // The resource manager may be absent, in which case no progress is hidden.
                if (resourceManager != null) {
                    ResourceManager.Companion.hideProgress(resourceManager, false, 1, null);
                }
                qboxParkingViewModel.barrierRaisedEvent.j(new SingleEvent(gateEvent));
                return;
            default:
                ResourceManager resourceManager2 = this.res;
                QboxParkingViewModel qboxParkingViewModel2 = this.owner;
                Throwable th = (Throwable) obj;
                a6.l0_2.e(qboxParkingViewModel2, "this$0");
                if (resourceManager2 != null) {
                    ResourceManager.Companion.hideProgress(resourceManager2, false, 1, null);
                }
                a6.l0_2.d(th, "it");
                qboxParkingViewModel2.handleError(th);
                pm.a_2.b.d(th);
                return;
        }
    }

    public ProgressConsumer(ResourceManager resourceManager, QboxParkingViewModel qboxParkingViewModel, int i) {
        this.kind = i;
        this.res = resourceManager;
        this.owner = qboxParkingViewModel;
    }
}
