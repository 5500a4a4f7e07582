package app.parking3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;

import androidx.test.core.app.ApplicationProvider;

import java.util.concurrent.TimeoutException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.qbox.EnterGateSource;
import app.qbox.QboxScanException;

/**
 * The Qbox scan's outcomes as the gate screen sees them: each gate error code turns into its
 * one-shot event, and with Bluetooth off no scan starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QboxParkingViewModelTest {

    private static QboxParkingViewModel.ScanError scanError(QboxParkingViewModel vm) {
        return vm.qboxErrorEvent.getValue() == null ? null
                : (QboxParkingViewModel.ScanError) vm.qboxErrorEvent.getValue().getContentIfNotHandled();
    }

    @Test
    public void gateErrorsBecomeTheirEvents() {
        QboxParkingViewModel vm = new QboxParkingViewModel();

        vm.handleError(new QboxScanException(1));          // Bluetooth off
        assertNotNull(vm.bluetoothRequiredEvent.getValue());
        assertNull(vm.qboxErrorEvent.getValue());

        vm.handleError(new QboxScanException(2));
        assertEquals(QboxParkingViewModel.ScanError.ERROR_LOCATION_PERMISSION, scanError(vm));
        vm.handleError(new QboxScanException(5));
        assertEquals(QboxParkingViewModel.ScanError.ERROR_WRONG_GATE_TYPE, scanError(vm));
        vm.handleError(new QboxScanException(7));          // every scan failure of the SDK
        assertEquals(QboxParkingViewModel.ScanError.NO_QBOX_FOUND, scanError(vm));
        vm.handleError(new QboxScanException(3));          // the gate stopped answering
        assertEquals(QboxParkingViewModel.ScanError.ERROR_GENERIC, scanError(vm));
        vm.handleError(new QboxScanException(42));         // a code the app does not know
        assertEquals(QboxParkingViewModel.ScanError.ERROR_GENERIC, scanError(vm));
        vm.handleError(new TimeoutException());            // 15 s without a gate
        assertEquals(QboxParkingViewModel.ScanError.NO_QBOX_FOUND, scanError(vm));
        // An event is handed out once: a rotated screen does not show it again.
        assertNull(vm.qboxErrorEvent.getValue().getContentIfNotHandled());
    }

    @Test
    public void bluetoothOffAsksForItAndStartsNoScan() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        QboxParkingViewModel vm = new QboxParkingViewModel();

        vm.startQboxScan(ApplicationProvider.getApplicationContext(), EnterGateSource.INSTANCE, null);

        assertNotNull(vm.bluetoothRequiredEvent.getValue());
        assertEquals(0, vm.disposables.size());
    }
}
