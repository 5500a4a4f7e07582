/*
 * Handles the outcome of a Qbox scan for QboxParkingViewModel, chosen by kind. Kind 0 publishes
 * the found ScanResult2 as an event, and any other kind hands the error to handleError and logs
 * it. Both paths then dispose the model's scanDisposable if it is set, so the scan ends after its
 * first result or first error.
 */
package app.parking3;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;
import app.core2.SingleEvent;
import app.qbox.ScanResult2;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ResultConsumer implements Consumer {
    public final int kind;
    public final QboxParkingViewModel owner;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                QboxParkingViewModel qboxParkingViewModel = this.owner;
                ScanResult2 scanResult2 = (ScanResult2) obj;
                Intrinsics.checkNotNullParameter(qboxParkingViewModel, "this$0");
                qboxParkingViewModel.qboxFoundEvent.postValue(new SingleEvent(scanResult2));
                // Disposal comes after the post, so the found event is already queued when the
                // scan subscription ends; a null scanDisposable is skipped.
                Disposable disposable = qboxParkingViewModel.scanDisposable;
                if (disposable != null) {
                    disposable.dispose();
                    return;
                }
                return;
            default:
                QboxParkingViewModel qboxParkingViewModel2 = this.owner;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(qboxParkingViewModel2, "this$0");
                Intrinsics.checkNotNullExpressionValue(th, "it");
                qboxParkingViewModel2.handleError(th);
                Timber.e(th);
                Disposable disposable2 = qboxParkingViewModel2.scanDisposable;
                if (disposable2 != null) {
                    disposable2.dispose();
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
