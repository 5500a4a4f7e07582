package app.qbox;

import a6.l0_2;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import app.bluetooth.BluetoothUtilsKt;

import gd.m_2;

import app.mapping.ResponseMapper2;

import qboxsdk.QboxScanEngine;

import app.tasks.ContinuationTask;

import tc.k_2;

public final class QboxScanner {
    public static final QboxScanner INSTANCE = new QboxScanner();

    public final k_2<GateEvent> observeGate(Context context, GateType qboxGateType, String token) {
        l0_2.e(context, "context");
        l0_2.e(qboxGateType, "qboxGateType");
        return searchQboxes(context, qboxGateType).f(new ContinuationTask(context, token));
    }

    public final k_2<ScanResult2> searchQboxes(final Context context, GateType gateType) {
        // Reset runs first so the filtered stream below does not replay a stale result.
        QboxGateManager.INSTANCE.reset$support_release();

        pm.a_2.b_2 logger = pm.a_2.b;
        logger.a("searchQboxObservable", new Object[0]);
        BluetoothAdapter adapter = BluetoothUtilsKt.getBluetoothAdapter(context);
        boolean bluetoothUnavailable = adapter == null || !adapter.isEnabled();

        // Without a usable adapter no scan starts; only a state-1 result is published.
        if (bluetoothUnavailable) {
            ScanResult2 scanResult = new ScanResult2(false, null, 1);
            QboxGateManager.lastScanResult = scanResult;
            QboxGateManager.scanResults.h(scanResult);
        } else {
            int ordinal = gateType.ordinal();
            // ENTER and MANUAL both start an entry scan
            GateType mode = (ordinal == 0 || ordinal == 2) ? GateType.ENTER : (ordinal == 1 ? GateType.EXIT : null);
            if (mode != null) {
                switch (mode.ordinal()) {
                    case 0: {
                        QboxScanEngine.delegate.startEntryQBoxScan();
                        logger.a("startEntryQBoxScan");
                        break;
                    }
                    case 1: {
                        QboxScanEngine.delegate.startExitQBoxScan();
                        logger.a("startExitQBoxScan");
                        break;
                    }
                }
            }
        }

        // Built on scanResults after the scan has started, so the current value seen first is the
        // reset or Bluetooth result.
        gd.f_2 results = new gd.f_2<>(QboxGateManager.scanResults, zc.a_2.a, zc.a_2.h_2.INSTANCE);
        return new m_2<>(results, ResponseMapper2.MAPPER_22);
    }
}
