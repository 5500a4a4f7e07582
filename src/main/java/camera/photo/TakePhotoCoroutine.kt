/*
 * Takes one picture and returns its reference. It awaits the session's device and hands
 * takePicture a callback holding a result slot, the orientation in degrees and a one-count latch.
 * It then blocks until that latch opens.
 */
package camera.photo

import camera.core.CameraSession
import camera.core.PictureCallback
import cameraapi.CameraException
import camera.model.PhotoReference
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

suspend fun CoroutineScope.takePhoto(session: CameraSession): PhotoReference {
        val device = session.device.awaitDevice()
        device.lock.release()
        val camera = device.camera
        val orientation = device.orientation
        val latch = CountDownLatch(1)
        val photo = AtomicReference<PhotoReference>()
        camera.takePicture(
            null,
            null,
            null,
            PictureCallback(photo, orientation.degrees, latch)
        )
        latch.await()
        val result: PhotoReference = photo.get()

        try {
            // A CameraException from release is swallowed, so the photo is still returned.
            device.release()
        } catch (e: CameraException) {
            // Release errors are ignored
        }

        return result
}
