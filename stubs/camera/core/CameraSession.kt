// Stand-in for Fotoapparat's device (io.fotoapparat.hardware.Device), named CameraSession by
// camera/photo/TakePhotoCoroutine: no registry serves Fotoapparat. It hands out the selected camera
// once whoever opens it has completed the Deferred.
package camera.core

import kotlinx.coroutines.Deferred

class CameraSession(val device: SelectedCamera)

/** The camera that the session selected; awaitDevice waits until it is open. */
class SelectedCamera(private val selected: Deferred<CameraDevice>) {
    suspend fun awaitDevice(): CameraDevice = selected.await()
}
