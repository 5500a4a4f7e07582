package app.qbox;

import a6.l0_2;

import d.l_2;

import ql.n_2;
import ql.o_2;

import qboxmodel.Qbox;
import qboxmodel.QboxError;
import qboxmodel.QboxGateKind;

import qboxsdk.QboxScanEngine;

public final class QboxGateManager {
    /**
     * These static fields hold the latest values so reset and the listener can replace them
     * together.
     */
    public static GateEvent lastEvent = new GateEvent(null, null, null, 0);
    public static ScanResult2 lastScanResult = new ScanResult2(false, null, 0);
    public static GateType currentGateType;
    public static final QboxGateManager INSTANCE = new QboxGateManager();
    public static final sd.a_2<Boolean> initialized = sd.a_2.u(Boolean.FALSE);
    public static final sd.a_2<ScanResult2> scanResults = sd.a_2.u(lastScanResult);
    public static final sd.a_2<GateEvent> events = sd.a_2.u(lastEvent);
    public static final QboxScanEngine qboxScanner = QboxScanEngine.INSTANCE;
    /**
     * Every callback replaces lastEvent or lastScanResult before pushing it, so the field and the
     * subject stay in step.
     */
    public static final QboxScanEngine.QboxScanListener scanListener = new QboxScanEngine.QboxScanListener() {
        @Override
        public void onInitialized() {
            pm.a_2.b.a("onInitialized", new Object[0]);
            initialized.h(Boolean.TRUE);
        }

        @Override
        public void onSignaled(Qbox qbox) {
            pm.a_2.b.a("OnSignaled", new Object[0]);
            // A null box is ignored; an unknown or null gate kind throws instead of emitting an
            // event.
            if (qbox != null) {
                QboxGateKind gateKind = qbox.getGateType();
                GateType gateType;
                if (gateKind == null) {
                    throw new d1.e_2(2);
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
                        throw new d1.e_2(2);
                    }
                }
                // Remembered so a later onError can report which gate type failed.
                QboxGateManager.currentGateType = gateType;
                QboxGateManager.lastEvent = new GateEvent(qbox, gateType, null, 0);
                QboxGateManager.events.h(QboxGateManager.lastEvent);
            }
        }

        @Override
        public void onQboxFound(Qbox qbox, double distance) {
            pm.a_2.b.a("onQBoxFound distance " + distance, new Object[0]);
            QboxGateManager.lastScanResult = new ScanResult2(true, qbox, 0);
            QboxGateManager.scanResults.h(QboxGateManager.lastScanResult);
        }

        @Override
        public void onEntered(Qbox qbox, String leaseToken, String entryToken) {
            int code;
            pm.a_2.b.a(l_2.a("onEntered, exitToken=", leaseToken), new Object[0]);
            // Only a nonempty lease token counts as an entry; an empty or null token emits nothing
            // and leaves scanning running.
            if (leaseToken != null && leaseToken.length() > 0) {
                code = 1;
            } else {
                code = 0;
            }
            if (code != 0) {
                // Scanning stops before the event is pushed, so subscribers never see a scan still
                // active after entry.
                qboxScanner.stopQBoxScan();
                // Drop a trailing newline from the trimmed token
                String actualCode = l0_2.a(o_2.t0(n_2.q0(leaseToken).toString(), 1), "\n") ? o_2.s0(n_2.q0(leaseToken).toString(), 1) : n_2.q0(leaseToken).toString();
                QboxGateManager.lastEvent = new GateEvent(qbox, GateType.ENTER, actualCode, 0);
                QboxGateManager.events.h(QboxGateManager.lastEvent);
            }
        }

        @Override
        public void onExited(Qbox qbox) {
            pm.a_2.b.a("onExited", new Object[0]);
            QboxGateManager.scanResults.h(new ScanResult2(false, null, 0));
            QboxGateManager.lastEvent = new GateEvent(qbox, GateType.EXIT, null, 0);
            QboxGateManager.events.h(QboxGateManager.lastEvent);
        }

        @Override
        public void onError(QboxError qboxError) {
            pm.a_2.b.a("onError, qboxError=" + qboxError, new Object[0]);
            // 8 is the fallback for a null error or a code not matched below.
            int errorType = 8;
            if (qboxError != null) {
                int errorCode = qboxError.getErrorCode();
                // Matched by ordinal, so reordering QboxError constants would change the mapping.
                if (errorCode == QboxError.MISSING_COARSELOCATION_PERMISSION.ordinal()) {
                    errorType = 2;
                } else if (errorCode == QboxError.BLUETOOTH_DISABLED.ordinal()) {
                    errorType = 1;
                } else if (errorCode == QboxError.COMMUNICATION_TIMEOUT.ordinal()) {
                    errorType = 3;
                } else if (errorCode == QboxError.WRONG_TOKEN.ordinal()) {
                    errorType = 4;
                } else if (errorCode == QboxError.WRONG_GATE_TYPE.ordinal()) {
                    errorType = 5;
                }
            }
            // currentGateType stays null if no signal arrived since startup.
            QboxGateManager.lastEvent = new GateEvent(null, QboxGateManager.currentGateType, null, errorType);
            QboxGateManager.events.h(QboxGateManager.lastEvent);
        }
    };

    /**
     * Pushes blank values so subscribers drop the previous scan's state before a new scan starts.
     */
    public final void reset$support_release() {
        lastEvent = new GateEvent(null, null, null, 0);
        events.h(lastEvent);
        lastScanResult = new ScanResult2(false, null, 0);
        scanResults.h(lastScanResult);
    }
}
