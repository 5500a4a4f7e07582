/*
 * Gate kinds; QboxScanner branches on their ordinals, so keep this order.
 */
package app.qbox;

public enum GateType {
    ENTER, EXIT, MANUAL
}
