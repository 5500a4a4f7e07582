// Stand-in for the Qbox gate SDK's Bluetooth service (io.quisque.qboxsdk.ble.QBoxService): no
// registry serves the SDK. It runs the SDK's own Bluetooth code of the tree (QBoxBleManager,
// QBoxBleScanner, QBoxGattClient): scans find the gates that advertise their UID frame, and a
// request to a gate connects to it, writes the value to the gate's data characteristic and reads
// the gate's answer (its pedestrian data). Without a Bluetooth adapter nothing scans, and a
// request that gets no answer is reported as a communication timeout.
package io.quisque.qboxsdk.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import java.util.UUID;

import app.bluetooth2.BluetoothListener;
import io.quisque.qboxsdk.QBoxManager;
import io.quisque.qboxsdk.api.QBoxDevice;
import io.quisque.qboxsdk.model.QBoxError;
import model.BleDevice;
import model.BleError;
import sdk.QBoxSdk;

public class QBoxService extends QBoxBleManager {
    private static final String LOG_TAG = "QBoxService";
    static final UUID GATE_SERVICE = UUID.fromString("00000100-6b72-6170-2065-757173697571");
    static final UUID GATE_ANSWER = UUID.fromString("00000104-6b72-6170-2065-757173697571");
    private final IBinder binder = new ServiceBinder();
    private QBoxManager.Listener managerListener;

    public class ServiceBinder extends Binder {
        public QBoxService getService() {
            return QBoxService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        unregisterStateReceiver();
        super.onDestroy();
    }

    public void init(Context context, QBoxManager.Listener listener) {
        this.context = context;
        this.managerListener = listener;
        this.listener = new ScanListener();
        start2();
    }

    public void onPause() {
        Log.d(LOG_TAG, "paused");
    }

    public void onResume() {
        Log.d(LOG_TAG, "resumed");
    }

    public boolean startEntryQBoxScan() {
        return scanner != null && startQBoxScan(true);
    }

    public boolean startExitQBoxScan() {
        return scanner != null && startQBoxScan(false);
    }

    @Override
    public boolean stopQBoxScan() {
        return scanner != null && super.stopQBoxScan();
    }

    public void sendEnterRequest(QBoxDevice device, int userId) {
        request(device, userId, "enter");
    }

    public void sendExitRequest(QBoxDevice device, String token) {
        request(device, token, "exit");
    }

    public void sendSignalRequest(QBoxDevice device, int userId) {
        request(device, userId, "signal");
    }

    private void request(QBoxDevice device, Object value, String kind) {
        BleDevice gate = device == null ? null : device.getBleDevice();
        if (gate == null || bluetoothAdapter == null) {
            Log.d(LOG_TAG, kind + " request: no gate to answer");
            error(QBoxError.COMMUNICATION_TIMEOUT);
            return;
        }
        connect(gate, value, false, new GateExchange(device, kind));
    }

    private void error(QBoxError error) {
        if (managerListener != null) {
            managerListener.onError(error);
        }
    }

    /** Ends the connection once the gate answered or failed. */
    private void finish() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
        disconnect();
    }

    private final class ScanListener implements QBoxSdk.QBoxBleScanListener {
        @Override
        public void onError(BleError bleError) {
            error(bleError == BleError.MISSING_COARSELOCATION_PERMISSION
                    ? QBoxError.MISSING_COARSELOCATION_PERMISSION : QBoxError.BLUETOOTH_DISABLED);
        }

        @Override
        public void onGateEvent(BleDevice device, double distance) {
            if (managerListener != null) {
                managerListener.onQboxFound(new QBoxDevice(device.getGateType(), device), distance);
            }
        }
    }

    /** One request to a gate, from the connection to the gate's answer. */
    private final class GateExchange implements BluetoothListener {
        private final QBoxDevice device;
        private final String kind;

        GateExchange(QBoxDevice device, String kind) {
            this.device = device;
            this.kind = kind;
        }

        @Override
        public void connected(String serial) {
            Log.d(LOG_TAG, kind + " request: connected to " + serial);
        }

        @Override
        public void servicesDiscovered(BluetoothGatt gatt) {
            writeServiceData(gatt.getService(GATE_SERVICE));
        }

        @Override
        public void readData(BluetoothGattCharacteristic characteristic, Object value,
                             BluetoothGattCharacteristic answer) {
            readCharacteristic(answer, kind);
        }

        @Override
        public void writeData(BluetoothGattCharacteristic characteristic, Object value) {
            readCharacteristic(characteristic.getService().getCharacteristic(GATE_ANSWER), kind);
        }

        @Override
        public void writeError(BluetoothGattCharacteristic characteristic) {
            finish();
            QBoxService.this.error(QBoxError.COMMUNICATION_TIMEOUT);
        }

        @Override
        public void writeTime() {
            Log.d(LOG_TAG, kind + " request: time written");
        }

        @Override
        public void error(String message, Throwable throwable) {
            finish();
            QBoxService.this.error(QBoxError.COMMUNICATION_TIMEOUT);
        }

        @Override
        public void operationInProgress() {
            Log.d(LOG_TAG, kind + " request: another request is in progress");
        }

        @Override
        public void disconnected() {
            Log.d(LOG_TAG, kind + " request: disconnected");
        }

        @Override
        public void timeout() {
            QBoxService.this.error(QBoxError.COMMUNICATION_TIMEOUT);
        }

        @Override
        public void readPedestrianData(BluetoothGattCharacteristic characteristic, String tag,
                                       Object value) {
            finish();
            if (managerListener == null) {
                return;
            }
            if ("enter".equals(tag)) {
                managerListener.onEntered(device, (String) value, null);
            } else if ("exit".equals(tag)) {
                managerListener.onExited(device);
            } else {
                managerListener.onSignaled(device);
            }
        }
    }
}
