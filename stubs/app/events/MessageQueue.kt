// Stand-in for Fotoapparat's camera executor (io.fotoapparat.concurrent.CameraExecutor): runs each
// posted message's action in turn on one background thread.
package app.events

import java.util.concurrent.Executors

class MessageQueue {
    private val executor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "camera-updates").apply { isDaemon = true }
    }

    fun post(message: Message) {
        when (message) {
            is Message.Item -> executor.execute { message.action() }
        }
    }
}
