// Stand-in for Fotoapparat's device (io.fotoapparat.hardware.Device) as its orientation listener sees it
// (ui/orientation): the queue that updates are posted to and what takes the orientation in.
package app.core

import app.events.MessageQueue
import app.orientation.OrientationManager

class OrientationHost {
    @JvmField
    val updates = MessageQueue()

    private val orientationManager = OrientationManager()

    fun orientationManager(): OrientationManager = orientationManager
}
