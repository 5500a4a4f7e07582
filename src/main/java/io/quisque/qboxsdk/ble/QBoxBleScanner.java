package io.quisque.qboxsdk.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.util.Base64;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import model.BleDevice;
import model.BleError;
import model.QBoxConstants;
import app.bluetooth2.BleScanResult;
import app.bluetooth2.BluetoothListener;
import scan.UidScanData;
import sdk.QBoxSdk.QBoxBleScanListener;
import ble.DisconnectTimer;
import util.BleConstants;
import util.BleUtils;
import util.ScanLogger;

/**
 * Classe responsabile della gestione di scansione e connessione BLE per la comunicazione
 * con i dispositivi QBox
 */
public abstract class QBoxBleScanner extends QBoxGattClient {

    //Lista dei dispositivi trovati
    public Map<String, BleScanResult> devices = new ConcurrentHashMap<>();

    //Callback del framework per monitorare i risultati delle scansioni BLE
    public ScanCallback scanCallback;

    //Scanner BLE di sistema
    public BluetoothLeScanner scanner;

    //Lista di filtri applicati alla scansione
    public List<ScanFilter> scanFilters;

    //Map<MAC, Dispositivo> per prendere i dispositivi dal MAC
    public Map<String, BleDevice> gateDevices = new ConcurrentHashMap<>();

    //Listener per gate
    public QBoxBleScanListener listener;

    public Context context;

    //Gate è in modarlita entrata
    public boolean entryMode = false;

    //Valore da scrivere quando il dispositivo si connette
    public Object pendingValue;

    //Tiemout di connessione
    public CountDownTimer connectTimer;

    /**
     * Initializes a reference to the local Bluetooth adapter.  For API level 18
     * and above, get a reference to BluetoothAdapter through BluetoothManager.
     */
    public void initialize() {

        // Inizializza il manager BLE se necessario
        if (bluetoothManager == null) {
            bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                Log.e(TAG, "Unable to initialize BluetoothManager.");
                return;
            }
        }

        // Otteniamo l'adapter Bluetooth
        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
        }

        if (bluetoothAdapter != null) {
            Log.d(QBoxConstants.LOG, "initialized");
        }
        // The adapter is fetched again here; only this second lookup decides whether
        // initialization continues to the scanner and filter setup.
        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) return;

        //Otteniamo lo scanner
        scanner = bluetoothAdapter.getBluetoothLeScanner();
        if (scanner == null) {
            return;
        }
        // A fresh filter list is built on each call, so re-running initialize after Bluetooth
        // comes back on replaces the filters rather than adding duplicates.
        scanFilters = new ArrayList<>();

        //Filtro per accettare solo servizi UUID BLE specifici
        ScanFilter scanFilter = new ScanFilter.Builder()
                .setServiceUuid(BleConstants.SERVICE_UUID)
                .build();
        scanFilters.add(scanFilter);

        //Callback per il risultato della ricerca
        scanCallback = new ScanCallback() {
            //Scansiona i device e salva i risultati della scansione
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                // Results without a scan record are dropped before the device map is touched, so
                // such devices never appear in devices.
                ScanRecord record = result.getScanRecord();
                if (record == null) {
                    return;
                }
                String address = result.getDevice().getAddress();

                //Se la mappa contiene già il dispositivo, aggiorna il RSSI e timestamp
                if (devices.containsKey(address)) {
                    // Existing entries are updated in place so the first BleScanResult object for
                    // an address is kept; only RSSI and timestamp change.
                    devices.get(address).setRssi(result.getRssi());
                    devices.get(address).setTimestamp(System.currentTimeMillis());
                } else {
                    //Altrimenti recuperiamo i dati del dispositivo
                    devices.put(address,
                            new BleScanResult(result.getDevice(),
                                    System.currentTimeMillis(), result.getRssi()));
                }

                //Estrae i dati di scansione dal risultato BLE
                byte[] record2 = record.getServiceData(BleConstants.SERVICE_UUID);
                // A new UidScanData is created on every result, so state held in it does not carry
                // over from earlier frames of the same address.
                UidScanData uidData = new UidScanData(address, result.getRssi());

                //Vengono elaborati solo i frame UID (primo byte 0x00)
                if (record2 == null || record2.length < 18 || record2[0] != 0) {
                    // Frames shorter than 18 bytes or not starting with 0x00 are skipped; 18 bytes
                    // covers the type byte, the Tx power byte and the 16 UID bytes.
                    return;
                }
                uidData.hasUidFrame = true;

                //Controllo la potenza di trasmissione dichiarata
                byte txPower = record2[1];
                uidData.uidStatus.txPower = txPower;
                // An out-of-range Tx power is only recorded and logged; the frame is still
                // processed and the value is still used for the distance estimate.
                if (txPower < -100 || txPower > 20) {
                    String error = String.format("Expected UID Tx power between %d and %d, got %d",
                            -100, 20, (int) txPower);
                    uidData.uidStatus.errTx = error;
                    ScanLogger.logError(address, error);
                }

                //Controllo che l'UID non sia tutto a zero
                byte[] uidBytes = Arrays.copyOfRange(record2, 2, 18);
                // The 16 UID bytes become 32 hex characters, which the namespace and instance
                // substrings below rely on.
                uidData.uidStatus.uidValue = BleUtils.toHexString(uidBytes);
                boolean allZero = true;
                for (byte b : uidBytes) {
                    if (b != 0) {
                        allZero = false;
                        break;
                    }
                }
                if (allZero) {
                    uidData.uidStatus.errUid = "UID bytes are all 0x00";
                    ScanLogger.logError(address, "UID bytes are all 0x00");
                }

                //Controllo che l'UID non cambi rispetto all'ultimo frame
                if (uidData.uidServiceData == null) {
                    // Because uidData is new for each result, uidServiceData is always null here,
                    // so this branch always runs and the comparison in the else branch is not
                    // reached.
                    uidData.uidServiceData = record2.clone();
                } else {
                    byte[] lastUid = Arrays.copyOfRange(uidData.uidServiceData, 2, 18);
                    if (!Arrays.equals(uidBytes, lastUid)) {
                        String error = String.format("UID should be invariant.\nLast: %s\nthis: %s",
                                BleUtils.toHexString(lastUid), BleUtils.toHexString(uidBytes));
                        uidData.uidStatus.errUid = error;
                        ScanLogger.logError(address, error);
                        uidData.uidServiceData = record2.clone();
                    }
                }

                //Controllo che i byte RFU siano a zero
                byte[] rfu = Arrays.copyOfRange(record2, 18, 20);
                if (rfu[0] != 0 || rfu[1] != 0) {
                    String error = "Expected UID RFU bytes to be 0x00, were " + BleUtils.toHexString(rfu);
                    uidData.uidStatus.errRfu = error;
                    ScanLogger.logError(address, error);
                }

                //Salvo il dispositivo trovato
                if (uidData.hasUidFrame) {
                    //Estraggo namespace e istanza dal service data e creo un BleDevice
                    String namespace = uidData.uidStatus.uidValue.substring(0, 20).toLowerCase();
                    String instance = uidData.uidStatus.uidValue.substring(20, 32).toLowerCase();
                    BleDevice bleDevice;
                    if (listener != null) {
                        bleDevice = new BleDevice();
                        bleDevice.setMacAddress(address);
                        //Accetta sempre l'Hex
                        String hexString = instance;
                        // The 12-character instance gives len 6, and each pair of hex characters
                        // is parsed into one byte.
                        int len = hexString.length() / 2;
                        byte[] rawHex = new byte[len];
                        for (int guard = 0; guard < hexString.length() / 2; guard++) {
                            int i = guard * 2;
                            int i2 = i + 2;
                            rawHex[guard] = (byte) (Integer.parseInt(
                                    hexString.substring(i, i2), 16) & 0xFF);
                        }
                        // inverto instanceId
                        byte[] instanceIdReversed = new byte[len];
                        // The instance bytes are stored in reverse order, so a1 b2 c3 d4 e5 f6
                        // becomes f6 e5 d4 c3 b2 a1.
                        for (int i = len - 1, j = 0; i >= 0; i--, j++) {
                            instanceIdReversed[j] = rawHex[i];
                        }
                        bleDevice.setInstanceId(instanceIdReversed);
                        // The namespace is stored as the bytes of its lowercase hex text (20
                        // characters), not as the 10 decoded bytes, unlike the instance id.
                        bleDevice.setNamespaceId(namespace.getBytes());
                        //Posso passare il dispositivo trovato  nella lista dei dispositivi
                        //controllati
                        gateDevices.put(address, bleDevice);

                        // Devices without a gate type stay in gateDevices but raise no gate event.
                        if (bleDevice.getGateType() != null)
                            switch (bleDevice.getGateType()) {
                                //Se è entrata passa il dispositivo alla callback solo in modalità entrata
                                case ENTRY:
                                    if (entryMode)
                                        listener.onGateEvent(bleDevice,
                                                BleUtils.computeDistance(result.getRssi(),
                                                        uidData.uidStatus != null ?
                                                                uidData.uidStatus.txPower : 0));
                                    break;

                                //Se è uscita passa il dispositivo alla callback solo fuori dalla modalità entrata
                                case EXIT:
                                    if (!entryMode)
                                        listener.onGateEvent(bleDevice,
                                                BleUtils.computeDistance(result.getRssi(),
                                                        uidData.uidStatus != null ?
                                                                uidData.uidStatus.txPower : 0));
                                    break;

                                //Se è manuale passa sempre il dispositivo alla callback
                                case MANUAL:
                                    listener.onGateEvent(bleDevice,
                                            BleUtils.computeDistance(result.getRssi(),
                                                    uidData.uidStatus != null ?
                                                            uidData.uidStatus.txPower : 0));
                                    break;
                            }
                    }
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
            }
        };
    }

    public void connect(BleDevice bleDevice, Object pendingValue, boolean writeTimeMode,
                        BluetoothListener callback) {
        // The value and callback are stored after the in-progress check, so a rejected call does
        // not overwrite what a pending connection will use.
        stopQBoxScan();

        //Se il timer del timeout di connessione esiste c'è già un'operazione in corso
        if (connectTimer != null) {
            if (callback != null)
                callback.operationInProgress();
            return;
        }
        this.pendingValue = pendingValue;
        this.callback = callback;

        //Timer di timeout di 5s con tick ogni 1s
        this.connectTimer = new DisconnectTimer(this,
                5000, 1000);

        //Timer avviato
        connectTimer.start();

        String address = bleDevice.getMacAddress();

        if (bluetoothAdapter == null || address == null) {
            Log.w(TAG, "BluetoothAdapter not initialized or unspecified address.");
            return;
        }
        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
        if (device == null) {
            Log.w(TAG, "Device not found.  Unable to connect.");
            return;
        }

        //Connetto il dispositivo
        deviceAddress = address;
        // autoConnect is false, so a direct connection attempt is made, and connection events go
        // to the shared gattCallback.
        bluetoothGatt = device.connectGatt(this, false, gattCallback);
        Log.d(TAG, "Trying to create a new connection.");
    }

    /**
     * Writes either the pending value to the data characteristic or the current time to the time
     * characteristic, never both.
     */
    public void writeServiceData(BluetoothGattService gattService) {
        //Se non c'è il servizio non invio nulla
        if (gattService == null) {
            return;
        }

        //Ottengo le caratteristiche di write data e write time
        BluetoothGattCharacteristic wData =
                gattService.getCharacteristic(UUID.fromString("00000101-6b72-6170-2065-757173697571"));
        BluetoothGattCharacteristic wTime =
                gattService.getCharacteristic(UUID.fromString("00000102-6b72-6170-2065-757173697571"));
        //Se lo user vuole passare un valore lo scrivo
        if (pendingValue != null) {
            try {
                //Se è una stringa, la scrivo
                if (pendingValue instanceof String) {
                    // A String pending value is treated as Base64 and the decoded bytes are
                    // written; if decoding fails, the catch reports writeError.
                    wData.setValue(Base64.decode(String.valueOf(pendingValue).getBytes(),
                            Base64.DEFAULT));
                } else if (pendingValue instanceof Integer) {
                    //Se è un int lo scrivo
                    wData.setValue((int) pendingValue, BluetoothGattCharacteristic.FORMAT_UINT32, 0);
                }
                //Buona norma controllare che tutto sia go
                if (bluetoothGatt == null) {
                    Log.w(TAG, "BluetoothAdapter not initialized");
                    return;
                }
                bluetoothGatt.writeCharacteristic(wData);
            } catch (Exception e) {
                Log.e(QBoxConstants.LOG, "Error preparing data to write", e);
                if (callback != null) {
                    callback.writeError(wData);
                }
            }
        } else {
            // The current time in Unix seconds is written little-endian; for example, 0x65000000
            // becomes the bytes 00 00 00 65.
            int unixTime = (int) (System.currentTimeMillis() / 1000L);
            wTime.setValue(new byte[]{
                    (byte) (unixTime), (byte) (unixTime >> 8),
                    (byte) (unixTime >> 16), (byte) (unixTime >> 24)
            });
            //Buona norma controllare che tutto sia go
            if (bluetoothGatt == null) {
                Log.w(TAG, "BluetoothAdapter not initialized");
                return;
            }
            bluetoothGatt.writeCharacteristic(wTime);
        }
    }

    //Avvia la scansione dei device
    @SuppressLint("MissingPermission")
    public final boolean startQBoxScan(boolean entryMode) {
        // Feature support is checked first; when BLE is missing, the listener is called without a
        // null check.
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            listener.onError(BleError.BLE_NOT_SUPPORT);
            return false;
        }
        // Any running scan with the same callback is stopped before restarting, so repeated calls
        // do not stack scans.
        scanner.stopScan(scanCallback);
        // The entry mode is set before scanning starts so the first results are already routed to
        // ENTRY or EXIT gates.
        this.entryMode = entryMode;
        //Avvio la scansione filtrata
        scanner.startScan(scanFilters, BleConstants.SCAN_SETTINGS, scanCallback);
        return true;
    }

    //Ferma la scansione BLE
    @SuppressLint("MissingPermission")
    public boolean stopQBoxScan() {
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            listener.onError(BleError.BLE_NOT_SUPPORT);
            return false;
        }
        // Requires initialize to have set scanner; otherwise this call fails on a null scanner.
        scanner.stopScan(scanCallback);
        return true;
    }
}
