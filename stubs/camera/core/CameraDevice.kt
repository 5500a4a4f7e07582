// Stand-in for Fotoapparat's opened camera (io.fotoapparat.hardware.CameraDevice): no registry serves
// Fotoapparat. It holds the android.hardware.Camera, its id, the rotation of the pictures it takes, the
// lock its users take turns on and its logger; it sets focus/metering areas and releases the camera.
package camera.core

import android.graphics.Rect
import android.hardware.Camera
import app.focus.FocusPoint
import app.orientation.Orientation
import cameraapi.CameraException
import java.util.concurrent.Semaphore

class CameraDevice(
    val camera: Camera,
    val cameraInfo: CameraInfo,
    val logger: CameraLogger
) {
    val lock = Semaphore(1)

    /** The rotation of the pictures taken, as the screen and device orientation last made it. */
    var orientation: Orientation = Orientation(0)

    /** Focuses and meters on a square around the point, in the camera's -1000..1000 area space. */
    fun setFocusPoint(point: FocusPoint) {
        val x = (point.point.x / point.previewResolution.width * 2000 - 1000).toInt().coerceIn(-950, 950)
        val y = (point.point.y / point.previewResolution.height * 2000 - 1000).toInt().coerceIn(-950, 950)
        val areas = listOf(Camera.Area(Rect(x - 50, y - 50, x + 50, y + 50), 1000))
        val parameters = camera.parameters
        if (parameters.maxNumFocusAreas > 0) parameters.focusAreas = areas
        if (parameters.maxNumMeteringAreas > 0) parameters.meteringAreas = areas
        camera.parameters = parameters
    }

    fun release() {
        try {
            camera.release()
        } catch (e: RuntimeException) {
            throw CameraException("Failed to release camera ${cameraInfo.id}", e)
        }
    }
}
