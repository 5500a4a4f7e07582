// Stand-in for Fotoapparat's executor operation (io.fotoapparat.concurrent.CameraExecutor.Operation):
// an action to run later, and whether it may be cancelled.
package app.events

sealed class Message {
    class Item(val cancellable: Boolean, val action: () -> Unit) : Message()
}
