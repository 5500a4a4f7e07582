/*
 * Counts down and, when the time runs out, clears the scanner's connectTimer, disconnects it and
 * then tells its callback, if there is one, that the operation timed out. Ticks are ignored.
 */
package ble;

import android.os.CountDownTimer;
import android.util.Log;

import app.bluetooth2.BluetoothListener;

import model.QBoxConstants;

import io.quisque.qboxsdk.ble.QBoxBleScanner;

public class DisconnectTimer extends CountDownTimer {
    public final QBoxBleScanner device;

    public DisconnectTimer(QBoxBleScanner device, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.device = device;
    }

    @Override
    public void onTick(long millisUntilFinished) {}

    @Override
    public void onFinish() {
        try {
            this.device.connectTimer = null;
            this.device.disconnect();
        } catch (Exception e) {
            Log.d(QBoxConstants.LOG,"Timer finish but error disconnecting from BLE", e);
        }
        // Reached even when disconnecting threw, so the callback hears about the timeout either
        // way.
        BluetoothListener result = device.callback;
        if (result != null) {
            result.timeout();
        }
    }
}
