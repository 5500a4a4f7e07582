package app.parking3;

import app.core2.SingleEvent;
import app.qbox.ScanResult2;

/**
 * Kind 0 handles a found box, any other kind handles a scan error; both end the scan subscription.
 */
public final class ResultConsumer implements xc.c_2 {
    public final int kind;
    public final QboxParkingViewModel owner;

    @Override
    public final void g(Object obj) {
        switch (this.kind) {
            case 0:
                QboxParkingViewModel qboxParkingViewModel = this.owner;
                ScanResult2 scanResult2 = (ScanResult2) obj;
                a6.l0_2.e(qboxParkingViewModel, "this$0");
                // The event is posted before disposing, so the result reaches observers even
                // though the scan then stops.
                qboxParkingViewModel.qboxFoundEvent.j(new SingleEvent(scanResult2));
                vc.b_2 disposable = qboxParkingViewModel.scanDisposable;
                if (disposable != null) {
                    // Disposing after the first result or error makes the scan one-shot.
                    disposable.f();
                    return;
                }
                return;
            default:
                QboxParkingViewModel qboxParkingViewModel2 = this.owner;
                Throwable th = (Throwable) obj;
                a6.l0_2.e(qboxParkingViewModel2, "this$0");
                a6.l0_2.d(th, "it");
                qboxParkingViewModel2.handleError(th);
                pm.a_2.b.d(th);
                vc.b_2 disposable2 = qboxParkingViewModel2.scanDisposable;
                if (disposable2 != null) {
                    disposable2.f();
                    return;
                }
                return;
        }
    }

    public ResultConsumer(QboxParkingViewModel qboxParkingViewModel, int i) {
        this.kind = i;
        this.owner = qboxParkingViewModel;
    }
}
