package app.scanner

/**
 * The QR code scanner's hook: its [Listener] takes each result of the scan chain (app.dispatch.EventDispatcher
 * is one, handing it to its consumer step).
 */
object QrCodeAnalyzer {
    interface Listener {
        fun g(o: Any)
    }
}
