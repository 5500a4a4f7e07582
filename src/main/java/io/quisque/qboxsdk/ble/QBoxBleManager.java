package io.quisque.qboxsdk.ble;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import model.BleError;

public abstract class QBoxBleManager extends QBoxBleScanner {
    /**
     * A separate tag constant, so it does not hide TAG from the parent class.
     */
    public static final String TAG2 = QBoxBleManager.class.getSimpleName();
    //Utilizzati per registrare il receiver
    public boolean isReceiverRegistered = false;
    public final BroadcastReceiver stateReceiver = new BroadcastReceiver() {

        //Utilizzo onReceive per osservare i cambiamenti sugli stati del bluetooth
        @Override
        public void onReceive(Context context, Intent intent) {
            //Ottengo il nuovo stato del bluetooth
            String action = intent.getAction();
            if (action == null || !action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                return;
            }
            int bluetoothState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                    BluetoothAdapter.ERROR);
            if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                // When BLE is not supported, the listener gets BLE_NOT_SUPPORT, if set,
                // unlike the other branches.
                if (listener != null) {
                    listener.onError(BleError.BLE_NOT_SUPPORT);
                }
            } else if (bluetoothState == BluetoothAdapter.STATE_OFF) {
                //se spento notifico l'errore al listener
                if (listener != null) {
                    listener.onError(BleError.BLUETOOTH_DISABLED);
                }
            } else if (bluetoothState == BluetoothAdapter.STATE_TURNING_OFF) {
                //se in spegnimento notifico l'errore al listener
                if (listener != null) {
                    listener.onError(BleError.BLUETOOTH_DISABLED);
                }
            } else if (bluetoothState == BluetoothAdapter.STATE_ON) {
                //Se acceso, reinizializzo
                initialize();
            }
        }
    };

    public void start2() {
        //Se già presente nella memoria, posso de-registrare il receiver
        unregisterStateReceiver();
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        //Registro il broadcast receive
        context.registerReceiver(stateReceiver, filter);
        isReceiverRegistered = true;

        //Mi assicuro che il bluetooth sia acceso
        boolean isBleEnabled = false;
        // This local adapter hides the field inherited from QBoxGattClient; initialize fills in
        // the field later.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        //Bluetooth non supportato o spento
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            if (listener != null) {
                //Avvio un errore sul listener che avvisa l'user sulla perdita del BT
                listener.onError(BleError.BLUETOOTH_DISABLED);
            }
        } else {
            //Bluetooth acceso
            isBleEnabled = true;
        }
        //Permessi location a runtime
        if (isBleEnabled) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (listener != null) {
                    // A missing coarse location permission is only reported; initialization still
                    // continues.
                    listener.onError(BleError.MISSING_COARSELOCATION_PERMISSION);
                }
            }
            //Ora sono sicuro che venga avviato l'init
            initialize();
        }
    }

    //Metodo che va chiamato per de-registrare il receiver
    public void unregisterStateReceiver() {
        if (isReceiverRegistered) {
            try {
                // unregisterReceiver throws if the receiver is not registered; when that happens,
                // the flag stays true.
                context.unregisterReceiver(stateReceiver);
                isReceiverRegistered = false;
            } catch (Exception e) {
                e.printStackTrace();
                //Broadcast receiver già non registrato
                Log.d(TAG2, "Broadcast receiver not attached", e);
            }
        }
    }
}
