// Stand-in for Fotoapparat's auto-focus callback (the android.hardware.Camera.AutoFocusCallback in
// io.fotoapparat.hardware.CameraDevice): counts the latch down when the camera has focused or given up.
package app.focus

import android.hardware.Camera
import java.util.concurrent.CountDownLatch

class LatchAutoFocusCallback(private val latch: CountDownLatch) : Camera.AutoFocusCallback {
    override fun onAutoFocus(success: Boolean, camera: Camera?) {
        latch.countDown()
    }
}
