package it.nornevel.move.core.parking.qbox

/**
 * Why a Qbox scan or gate request failed. The gate codes (GateEvent.state, QboxScanException's
 * code) count from 1 in this order: 1 Bluetooth off, 2 location permission missing, 3 the gate
 * stopped answering, 4 wrong token, 5 wrong gate type, 6 user unknown to the gate, 7 no gate
 * found, 8 any other failure.
 */
enum class QboxParkingError {
    BLUETOOTH_DISABLED,
    MISSING_LOCATION_PERMISSION,
    COMMUNICATION_TIMEOUT,
    WRONG_TOKEN,
    WRONG_GATE_TYPE,
    UNKNOWN_USER,
    NO_QBOX_FOUND,
    GENERIC;

    companion object {
        /** The error of a gate code, null for 0 (no error) or a code outside 1..8. */
        @JvmStatic
        fun fromCode(code: Int): QboxParkingError? = values().getOrNull(code - 1)
    }
}
