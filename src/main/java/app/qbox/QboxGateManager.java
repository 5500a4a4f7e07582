/*
 * Holds process-wide gate state fed by the QBox SDK's callbacks and republishes it to Rx
 * subscribers. Each callback replaces lastEvent or lastScanResult with a new immutable object and
 * pushes it into the matching BehaviorSubject, so late subscribers get the latest value at once.
 * currentGateType is set when a gate signals and is kept so that later error events can report
 * which gate failed. Resetting restores both subjects to empty defaults, which searchQboxes does
 * before each scan.
 */
package app.qbox;


import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


import io.quisque.qboxsdk.QBoxManager;
import io.quisque.qboxsdk.api.QBoxController;
import io.quisque.qboxsdk.api.QBoxDevice;
import io.quisque.qboxsdk.model.QBoxError;
import io.quisque.qboxsdk.model.QBoxGateKind;
import io.reactivex.subjects.BehaviorSubject;
import timber.log.Timber;

public final class QboxGateManager {
    /**
     * Empty placeholder that also seeds events, so it must be initialized before that subject,
     * which reads it as its default.
     */
    public static GateEvent lastEvent = new GateEvent(null, null, null, 0);
    public static ScanResult2 lastScanResult = new ScanResult2(false, null, 0);
    /**
     * Null until the first onSignaled; an error before any signal therefore carries a null gate
     * type.
     */
    public static GateType currentGateType;
    public static BarrierDirection direction;
    public static final QboxGateManager INSTANCE = new QboxGateManager();
    /**
     * Starts false and turns true once the SDK reports initialization.
     */
    public static final BehaviorSubject<Boolean> initialized = BehaviorSubject.createDefault(Boolean.FALSE);
    public static final BehaviorSubject<ScanResult2> scanResults = BehaviorSubject.createDefault(lastScanResult);
    public static final BehaviorSubject<GateEvent> events = BehaviorSubject.createDefault(lastEvent);
    public static final QBoxController qboxScanner = QBoxManager.INSTANCE;
    /**
     * Translates SDK callbacks into updates of the fields and subjects above.
     */
    public static final QBoxManager.Listener scanListener = new QBoxManager.Listener() {
        @Override
        public void onInitialized() {
            Timber.d("onInitialized", new Object[0]);
            initialized.onNext(Boolean.TRUE);
        }

        @Override
        public void onSignaled(QBoxDevice qbox) {
            Timber.d("OnSignaled", new Object[0]);
            // A null device is ignored, and nothing is published.
            if (qbox != null) {
                QBoxGateKind gateKind = qbox.getGateType();
                GateType gateType;
                // A null gate kind throws, the same as the default branch.
                if (gateKind == null) {
                    throw new NoWhenBranchMatchedException();
                }
                switch (gateKind) {
                    case ENTRY: {
                        gateType = GateType.ENTER;
                        break;
                    }
                    case EXIT: {
                        gateType = GateType.EXIT;
                        break;
                    }
                    case MANUAL: {
                        gateType = GateType.MANUAL;
                        break;
                    }
                    default: {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                // Remembered so that a later onError can tag its event with this gate.
                QboxGateManager.currentGateType = gateType;
                QboxGateManager.lastEvent = new GateEvent(qbox, gateType, null, 0);
                QboxGateManager.events.onNext(QboxGateManager.lastEvent);
            }
        }

        @Override
        public void onQboxFound(QBoxDevice qbox, double distance) {
            Timber.d("onQBoxFound distance " + distance, new Object[0]);
            // Every sighting publishes found=true with state 0; the distance is only logged.
            QboxGateManager.lastScanResult = new ScanResult2(true, qbox, 0);
            QboxGateManager.scanResults.onNext(QboxGateManager.lastScanResult);
        }

        @Override
        public void onEntered(QBoxDevice qbox, String leaseToken, String entryToken) {
            int code;
            Timber.d("onEntered, exitToken=" + leaseToken, new Object[0]);
            // Only a non-empty lease token counts as a successful entry; otherwise the callback
            // publishes nothing.
            if (leaseToken != null && leaseToken.length() > 0) {
                code = 1;
            } else {
                code = 0;
            }
            if (code != 0) {
                // Scanning stops as soon as a usable token arrives, before the event is published.
                qboxScanner.stopQBoxScan();
                // Drop a trailing newline from the trimmed token
                String actualCode = Intrinsics.areEqual(StringsKt.takeLast(StringsKt.trim(leaseToken).toString(), 1), "\n") ? StringsKt.dropLast(StringsKt.trim(leaseToken).toString(), 1) : StringsKt.trim(leaseToken).toString();
                // Publishes an ENTER event that carries the cleaned token.
                QboxGateManager.lastEvent = new GateEvent(qbox, GateType.ENTER, actualCode, 0);
                QboxGateManager.events.onNext(QboxGateManager.lastEvent);
            }
        }

        @Override
        public void onExited(QBoxDevice qbox) {
            Timber.d("onExited", new Object[0]);
            // The scan result is cleared to not-found before the EXIT event, so scan subscribers
            // see the loss first.
            QboxGateManager.lastScanResult = new ScanResult2(false, null, 0);
            QboxGateManager.scanResults.onNext(QboxGateManager.lastScanResult);
            QboxGateManager.lastEvent = new GateEvent(qbox, GateType.EXIT, null, 0);
            QboxGateManager.events.onNext(QboxGateManager.lastEvent);
        }

        @Override
        public void onError(QBoxError qboxError) {
            Timber.d("onError, qboxError=" + qboxError, new Object[0]);
            // 8 is the fallback for a null error or for any code not matched below; for example,
            // BLUETOOTH_DISABLED becomes 1 and WRONG_TOKEN becomes 4.
            int errorType = 8;
            if (qboxError != null) {
                int errorCode = qboxError.getErrorCode();
                // Matched by ordinal, so reordering QBoxError constants would change the mapping.
                if (errorCode == QBoxError.MISSING_COARSELOCATION_PERMISSION.ordinal()) {
                    errorType = 2;
                } else if (errorCode == QBoxError.BLUETOOTH_DISABLED.ordinal()) {
                    errorType = 1;
                } else if (errorCode == QBoxError.COMMUNICATION_TIMEOUT.ordinal()) {
                    errorType = 3;
                } else if (errorCode == QBoxError.WRONG_TOKEN.ordinal()) {
                    errorType = 4;
                } else if (errorCode == QBoxError.WRONG_GATE_TYPE.ordinal()) {
                    errorType = 5;
                }
            }
            // Error events carry no device and no token; the gate type is the last one signaled.
            QboxGateManager.lastEvent = new GateEvent(null, QboxGateManager.currentGateType, null, errorType);
            QboxGateManager.events.onNext(QboxGateManager.lastEvent);
        }
    };

    /**
     * Events are reset before scan results, so subscribers see a placeholder event and a not-found
     * result instead of data from an earlier scan.
     */
    public final void reset$support_release() {
        lastEvent = new GateEvent(null, null, null, 0);
        events.onNext(lastEvent);
        lastScanResult = new ScanResult2(false, null, 0);
        scanResults.onNext(lastScanResult);
    }

    /** Gate kind -> branch of the barrier request: 1 entry, 2 exit, 3 manual (signal). */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Sized by the enum so every kind has a slot; any kind not assigned here keeps 0.
            int[] mapping = new int[QBoxGateKind.values().length];
            mapping[QBoxGateKind.ENTRY.ordinal()] = 1;
            mapping[QBoxGateKind.EXIT.ordinal()] = 2;
            mapping[QBoxGateKind.MANUAL.ordinal()] = 3;
            $EnumSwitchMapping$0 = mapping;
        }
    }

    public final QBoxController getQboxScanner() {
        return qboxScanner;
    }

    /**
     * Public entry point for the same reset that searchQboxes performs.
     */
    public final void reset() {
        reset$support_release();
    }
}
