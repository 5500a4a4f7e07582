package io.quisque.qboxsdk.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.util.Base64;

import androidx.test.core.app.ApplicationProvider;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import app.qbox.GateEvent;
import app.qbox.GateType;
import app.qbox.QboxGateManager;
import app.qbox.ScanResult2;
import io.quisque.qboxsdk.model.QBoxGateKind;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QBoxGateTest {
    private static final String ENTRY_GATE = "00:11:22:33:44:55";
    private static final String EXIT_GATE = "00:11:22:33:44:66";
    private static final String BEACON = "00:11:22:33:44:77";

    private QBoxService service;

    @Before
    public void setUp() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(ApplicationProvider.getApplicationContext().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        service = Robolectric.buildService(QBoxService.class).create().get();
        service.init(ApplicationProvider.getApplicationContext(), QboxGateManager.scanListener);
        QboxGateManager.INSTANCE.reset$support_release();
    }

    /** An Eddystone frame as a gate advertises it; the last instance byte is the gate's kind. */
    private ScanResult advert(String address, int frameType, int kind) {
        byte[] bytes = new byte[25];
        bytes[0] = 24;
        bytes[1] = 0x16;
        bytes[2] = (byte) 0xAA;
        bytes[3] = (byte) 0xFE;
        bytes[4] = (byte) frameType;
        bytes[5] = (byte) -20;
        for (int i = 0; i < 16; i++) {
            bytes[6 + i] = (byte) (0x10 + i);
        }
        bytes[21] = (byte) kind;
        ScanRecord record = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ClassParameter.from(byte[].class, bytes));
        return new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address),
                record, -60, 0L);
    }

    @Test
    public void entryScanFindsTheEntryGateAndTheGateAnswersTheEnterRequest() {
        assertTrue(service.startEntryQBoxScan());
        ScanCallback callback = service.scanCallback;
        callback.onScanResult(ScanSettingsCallback.ALL, advert(ENTRY_GATE, 0x00, 0));
        callback.onScanResult(ScanSettingsCallback.ALL, advert(EXIT_GATE, 0x00, 1));
        // a telemetry frame is no UID frame: the scanner skips it
        callback.onScanResult(ScanSettingsCallback.ALL, advert(BEACON, 0x20, 0));

        assertEquals(2, service.gateDevices.size());
        assertFalse(service.gateDevices.containsKey(BEACON));
        ScanResult2 found = QboxGateManager.scanResults.getValue();
        assertTrue(found.found);
        assertEquals(QBoxGateKind.ENTRY, found.qbox.getGateType());
        assertEquals(ENTRY_GATE, found.qbox.getBleDevice().getMacAddress());

        service.sendEnterRequest(found.qbox, 42);
        BluetoothGatt gatt = service.bluetoothGatt;
        BluetoothGattService gate = new BluetoothGattService(QBoxService.GATE_SERVICE,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic data = characteristic(gate, "00000101-6b72-6170-2065-757173697571");
        characteristic(gate, "00000102-6b72-6170-2065-757173697571");
        BluetoothGattCharacteristic answer = characteristic(gate, QBoxService.GATE_ANSWER.toString());
        shadowOf(gatt).addDiscoverableService(gate);

        service.gattCallback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS,
                BluetoothProfile.STATE_CONNECTED);
        service.gattCallback.onServicesDiscovered(gatt, BluetoothGatt.GATT_SUCCESS);
        assertEquals(42, (int) data.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT32, 0));
        service.gattCallback.onCharacteristicWrite(gatt, data, BluetoothGatt.GATT_SUCCESS);
        assertEquals("enter", service.readTag);
        answer.setValue("LEASE-7".getBytes(StandardCharsets.UTF_8));
        service.gattCallback.onCharacteristicRead(gatt, answer, BluetoothGatt.GATT_SUCCESS);

        GateEvent event = QboxGateManager.events.getValue();
        assertEquals(GateType.ENTER, event.gateType);
        assertEquals(0, event.state);
        assertEquals(Base64.encodeToString("LEASE-7".getBytes(StandardCharsets.UTF_8),
                Base64.NO_WRAP), event.leaseToken);
        assertNull(service.connectTimer);
    }

    @Test
    public void aGateThatDoesNotAnswerTimesOut() {
        assertTrue(service.startExitQBoxScan());
        service.scanCallback.onScanResult(ScanSettingsCallback.ALL, advert(EXIT_GATE, 0x00, 1));
        ScanResult2 found = QboxGateManager.scanResults.getValue();
        assertEquals(QBoxGateKind.EXIT, found.qbox.getGateType());

        service.sendExitRequest(found.qbox, "TOKEN");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertNull(service.connectTimer);
        assertEquals(3, QboxGateManager.events.getValue().state);
    }

    @Test
    public void aSecondRequestDuringAnExchangeLeavesTheValueAndAnswerOfTheFirst() {
        assertTrue(service.startEntryQBoxScan());
        service.scanCallback.onScanResult(ScanSettingsCallback.ALL, advert(ENTRY_GATE, 0x00, 0));
        ScanResult2 found = QboxGateManager.scanResults.getValue();

        service.sendEnterRequest(found.qbox, 42);
        service.sendSignalRequest(found.qbox, 7);
        BluetoothGatt gatt = service.bluetoothGatt;
        BluetoothGattService gate = new BluetoothGattService(QBoxService.GATE_SERVICE,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic data = characteristic(gate, "00000101-6b72-6170-2065-757173697571");
        characteristic(gate, "00000102-6b72-6170-2065-757173697571");
        characteristic(gate, QBoxService.GATE_ANSWER.toString());
        shadowOf(gatt).addDiscoverableService(gate);

        service.gattCallback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS,
                BluetoothProfile.STATE_CONNECTED);
        service.gattCallback.onServicesDiscovered(gatt, BluetoothGatt.GATT_SUCCESS);
        assertEquals(42, (int) data.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT32, 0));
        service.gattCallback.onCharacteristicWrite(gatt, data, BluetoothGatt.GATT_SUCCESS);
        assertEquals("enter", service.readTag);
    }

    private static BluetoothGattCharacteristic characteristic(BluetoothGattService service, String uuid) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(java.util.UUID.fromString(uuid),
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(c);
        return c;
    }

    private static final class ScanSettingsCallback {
        static final int ALL = android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES;
    }
}
