// Stand-in for Fotoapparat's picture callback (the android.hardware.Camera.PictureCallback lambda in
// io.fotoapparat.hardware.CameraDevice): keeps the JPEG taken with its rotation and counts the latch down.
package camera.core

import android.hardware.Camera
import camera.model.PhotoReference
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

class PictureCallback(
    private val photo: AtomicReference<PhotoReference>,
    private val rotationDegrees: Int,
    private val latch: CountDownLatch
) : Camera.PictureCallback {
    override fun onPictureTaken(data: ByteArray?, camera: Camera?) {
        photo.set(PhotoReference(data ?: ByteArray(0), rotationDegrees))
        latch.countDown()
    }
}
