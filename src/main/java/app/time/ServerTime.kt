package app.time

/**
 * The offset, in milliseconds, between the device clock and the server's; EventDispatcher takes
 * it off the device time when it marks the start of a load. Nothing in the app measures it yet, so
 * it stays 0 (device time).
 */
object ServerTime {
    var delta: Long = 0L

    /** The same offset, under the name the exit details screen reads. */
    val offset: Long get() = delta
}
