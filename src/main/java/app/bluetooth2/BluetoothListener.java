/*
 * Callbacks that a Bluetooth GATT client reports to: connection by serial, service discovery,
 * characteristic reads and writes, write errors, errors with a cause, a busy signal, disconnection
 * and timeout. Implementers only receive results, since nothing here starts an operation.
 */
package app.bluetooth2;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

public interface BluetoothListener {
    void connected(String serial);

    void servicesDiscovered(BluetoothGatt bluetoothGatt);

    /**
     * Receives the characteristic that was read, its value and a second characteristic, while
     * pedestrian reads carry a serial instead.
     */
    void readData(
            BluetoothGattCharacteristic bluetoothGattCharacteristic,
            Object value,
            BluetoothGattCharacteristic bluetoothGattCharacteristic2);

    void writeData(
            BluetoothGattCharacteristic bluetoothGattCharacteristic,
            Object value);

    void writeError(BluetoothGattCharacteristic bluetoothGattCharacteristic);

    void writeTime();

    void error(String message, Throwable throwable);

    void operationInProgress();

    void disconnected();

    void timeout();

    void readPedestrianData(
            BluetoothGattCharacteristic bluetoothGattCharacteristic,
            String serial,
            Object value);
}
