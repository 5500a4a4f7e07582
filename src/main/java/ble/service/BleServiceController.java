/*
 * Implements the QBox controller by binding to the service and forwarding each call to it once
 * connected. Until the connection arrives, or after it drops, commands are ignored and the scan
 * methods return false. Callers therefore cannot tell a refused scan from a missing service.
 */
package ble.service;

import android.content.Context;
import android.content.Intent;

import io.quisque.qboxsdk.QBoxManager;
import io.quisque.qboxsdk.api.QBoxController;
import io.quisque.qboxsdk.api.QBoxDevice;
import io.quisque.qboxsdk.ble.QBoxService;

public class BleServiceController extends BleServiceConnector implements QBoxController {
    @Override
    public void init(Context context, QBoxManager.Listener listener) {
        this.context = context;
        this.listener = listener;
        // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not running. The
        // binding completes asynchronously, and service stays null until onServiceConnected runs.
        context.bindService(new Intent(context, QBoxService.class), this.connection, 1);
    }

    @Override
    public void onPause() {
        // Reading the field once into a local keeps the null check and the call on the same
        // reference, even if a disconnect clears the field in between.
        QBoxService qBoxService = this.service;
        if (qBoxService != null) {
            qBoxService.onPause();
        }
    }

    @Override
    public void onResume() {
        QBoxService qBoxService = this.service;
        if (qBoxService != null) {
            qBoxService.onResume();
        }
    }

    @Override
    public void sendEnterRequest(QBoxDevice device, int value) {
        QBoxService qBoxService = this.service;
        if (qBoxService != null) {
            qBoxService.sendEnterRequest(device, value);
        }
    }

    @Override
    public void sendExitRequest(QBoxDevice device, String str) {
        QBoxService qBoxService = this.service;
        if (qBoxService != null) {
            qBoxService.sendExitRequest(device, str);
        }
    }

    @Override
    public void sendSignalRequest(QBoxDevice device, int value) {
        QBoxService qBoxService = this.service;
        if (qBoxService != null) {
            qBoxService.sendSignalRequest(device, value);
        }
    }

    @Override
    public boolean startEntryQBoxScan() {
        QBoxService qBoxService = this.service;
        // Without a service this short-circuits to false and starts nothing.
        return qBoxService != null && qBoxService.startEntryQBoxScan();
    }

    @Override
    public boolean startExitQBoxScan() {
        QBoxService qBoxService = this.service;
        return qBoxService != null && qBoxService.startExitQBoxScan();
    }

    @Override
    public boolean stopQBoxScan() {
        QBoxService qBoxService = this.service;
        return qBoxService != null && qBoxService.stopQBoxScan();
    }
}
