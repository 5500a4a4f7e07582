package app.qbox;

/**
 * Which way the last barrier request sent to a Qbox gate goes: a signal request at a manual gate
 * counts as an exit.
 */
public enum BarrierDirection {
    ENTER,
    EXIT
}
