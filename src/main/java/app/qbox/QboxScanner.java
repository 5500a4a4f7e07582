/*
 * Starts a QBox scan for a gate kind and turns the resulting scan results into gate events through
 * ContinuationTask. searchQboxes resets the shared manager state, then either publishes a
 * Bluetooth-off result or asks the SDK to start an entry or exit scan, and finally returns the
 * manager's scan-result stream. Because that stream is a BehaviorSubject, subscribers first
 * receive the latest result published.
 */
package app.qbox;


import kotlin.jvm.internal.Intrinsics;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import app.bluetooth.BluetoothUtilsKt;


import app.mapping.ResponseMapper2;

import io.quisque.qboxsdk.QBoxManager;

import app.tasks.ContinuationTask;
import io.reactivex.Observable;
import timber.log.Timber;


public final class QboxScanner {
    public static final QboxScanner INSTANCE = new QboxScanner();

    public final Observable<GateEvent> observeGate(Context context, GateType qboxGateType, String token) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(qboxGateType, "qboxGateType");
        // concatMap handles scan results one at a time and in order; the token may be null, as it
        // is for entry.
        return searchQboxes(context, qboxGateType).concatMap(new ContinuationTask(context, token));
    }

    public final Observable<ScanResult2> searchQboxes(final Context context, GateType gateType) {
        // Clears stale events and results so that an earlier scan's outcome is not replayed to
        // this scan's subscribers.
        QboxGateManager.INSTANCE.reset$support_release();

        Timber.Forest logger = Timber.Forest;
        logger.d("searchQboxObservable", new Object[0]);
        BluetoothAdapter adapter = BluetoothUtilsKt.getBluetoothAdapter(context);
        // A missing adapter counts the same as a disabled one.
        boolean bluetoothUnavailable = adapter == null || !adapter.isEnabled();

        if (bluetoothUnavailable) {
            // State 1 marks Bluetooth as unavailable, and no scan is started.
            ScanResult2 scanResult = new ScanResult2(false, null, 1);
            QboxGateManager.lastScanResult = scanResult;
            QboxGateManager.scanResults.onNext(scanResult);
        } else {
            // Relies on the declaration order ENTER, EXIT, MANUAL, which gives ordinals 0, 1 and
            // 2.
            int ordinal = gateType.ordinal();
            // ENTER and MANUAL both start an entry scan
            GateType mode = (ordinal == 0 || ordinal == 2) ? GateType.ENTER : (ordinal == 1 ? GateType.EXIT : null);
            if (mode != null) {
                switch (mode.ordinal()) {
                    case 0: {
                        QBoxManager.INSTANCE.startEntryQBoxScan();
                        logger.d("startEntryQBoxScan");
                        break;
                    }
                    case 1: {
                        QBoxManager.INSTANCE.startExitQBoxScan();
                        logger.d("startExitQBoxScan");
                        break;
                    }
                }
            }
        }

        // distinct() drops any result equal to one already emitted in this subscription, before
        // the ResponseMapper2 filter runs.
        Observable results = QboxGateManager.scanResults.distinct();
        return results.filter(ResponseMapper2.MAPPER_22);
    }
}
