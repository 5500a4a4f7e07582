/*
 * Base Android Service that holds the GATT connection state (adapter, manager, gatt handle, target
 * address) and translates system GATT events into BluetoothListener calls. A connection leads to
 * service discovery, and a successful discovery hands the gatt to the listener. Reads of
 * characteristic 104 go to readPedestrianData together with readTag. Other reads also look up
 * characteristic 104 in service 100 and pass it along. Characteristic values are Base64-encoded
 * (DEFAULT flags, so with line breaks) before the listener sees them.
 */
package io.quisque.qboxsdk.ble;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.util.Base64;
import android.util.Log;

import java.util.UUID;

import app.bluetooth2.BluetoothListener;

public abstract class QBoxGattClient extends Service {
    public static final String TAG = QBoxGattClient.class.getSimpleName();

    /**
     * Set by readCharacteristic and handed back with the result of a characteristic 104 read. A
     * second readCharacteristic call before the first result arrives replaces it, so the earlier
     * read is reported with the newer tag.
     */
    public String readTag;
    //Oggetto ricevitore che passa lo stato dopo la connette/scrittura
    public BluetoothListener callback;

    //Adapter e Manager Bluetooth
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothManager bluetoothManager;

    //Oggetto BluetoothGatt che permette di connessa e gestire operazioni BLE (lettura, scrittura)
    public BluetoothGatt bluetoothGatt;

    public String deviceAddress;

    /**
     * Read only in onCharacteristicWrite. When true, every write completion is reported as
     * writeTime, whatever its status.
     */
    public boolean writeTimeMode = false;

    /**
     * Every listener call is guarded by a null check, so with no callback set the events are only
     * logged.
     */
    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, int newState) {
            switch (newState) {
                // Discovery is requested on the bluetoothGatt field, not on the gatt argument, so
                // the field must already hold the handle returned by connectGatt.
                case BluetoothProfile.STATE_CONNECTED:
                    if (callback != null)
                        callback.connected(deviceAddress);
                    Log.i(TAG, "Connected to GATT server.");
                    // Attempts to discover services after successful connection.
                    bluetoothGatt.discoverServices();
                    Log.i(TAG, "Attempting to start service discovery:");
                    break;
                case BluetoothProfile.STATE_DISCONNECTED:
                    if (callback != null) {
                        callback.disconnected();
                    }
                    Log.i(TAG, "Disconnected from GATT server.");
                    break;
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // On failure only a log line is written, and the listener gets no callback for a
            // failed discovery.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (callback != null) {
                    callback.servicesDiscovered(gatt);
                }
            } else {
                Log.w(TAG, "onServicesDiscovered received: " + status);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic,
                                         int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Characteristic 104 carries the data reported through readPedestrianData, tagged
                // with the readTag stored by the last readCharacteristic call.
                if (characteristic.getUuid().equals(UUID.fromString("00000104-6b72-6170-2065-757173697571"))) {
                    String ped_dat = Base64.encodeToString(characteristic.getValue(), Base64.DEFAULT);
                    if (callback != null) {
                        callback.readPedestrianData(characteristic, readTag, ped_dat);
                    }
                } else {
                    // For any other characteristic, the value is encoded and characteristic 104 of
                    // service 100 is passed along, so the listener can issue the follow-up read
                    // itself.
                    String uuid = Base64.encodeToString(characteristic.getValue(), Base64.DEFAULT);
                    BluetoothGattService gs = gatt.getService(UUID.fromString("00000100-6b72-6170-2065-757173697571"));
                    BluetoothGattCharacteristic ws =
                            gs.getCharacteristic(UUID.fromString("00000104-6b72-6170-2065-757173697571"));
                    if (callback != null) {
                        callback.readData(characteristic, uuid, ws);
                    }
                }
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic,
                                          int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            //Se siamo in writetimemode notifico che il tempo è stato scritto
            if (writeTimeMode) {
                if (callback != null) {
                    callback.writeTime();
                }
                switch (status) {
                    case BluetoothGatt.GATT_SUCCESS:
                        Log.d("QBoxFlow", "WRITE_STATUS: GATT_SUCCESS");
                        break;
                    case BluetoothGatt.GATT_WRITE_NOT_PERMITTED:
                        Log.d("QBoxFlow", "WRITE_STATUS: GATT_WRITE_NOT_PERMITTED");
                        break;
                    default:
                        Log.d("QBoxFlow", "WRITE_STATUS: " + status);
                }
            } else if (status == BluetoothGatt.GATT_SUCCESS) {
                //altrimenti notifico che i dati sono stati scritti
                String uuid = Base64.encodeToString(characteristic.getValue(), Base64.DEFAULT);
                if (callback != null)
                    callback.writeData(characteristic, uuid);
            } else {
                if (callback != null) {
                    callback.writeError(characteristic);
                }
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            Log.d(TAG, "onCharacteristicChanged");
        }
    };

    /**
     * When the adapter or gatt is missing, the method returns before readTag is stored, so the
     * previous tag is kept.
     */
    public void readCharacteristic(BluetoothGattCharacteristic characteristic, String shouldBuy) {
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        readTag = shouldBuy;
        bluetoothGatt.readCharacteristic(characteristic);
    }

    /**
     * Only requests the disconnect. The listener learns of it later through disconnected() in
     * onConnectionStateChange.
     */
    public void disconnect() {
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        bluetoothGatt.disconnect();
    }
}
