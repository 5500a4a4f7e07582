// Stand-in for the Qbox gate SDK's internal Bluetooth error (model.BleError): no registry serves
// the SDK. The errors its scanner and manager report to their listener.
package model;

public enum BleError {
    BLE_NOT_SUPPORT,
    BLUETOOTH_DISABLED,
    MISSING_COARSELOCATION_PERMISSION
}
