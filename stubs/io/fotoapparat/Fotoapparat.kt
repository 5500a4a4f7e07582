// Stand-in for the Fotoapparat camera library (io.fotoapparat.Fotoapparat): no registry serves it.
// It binds the camera view and the configuration and keeps the started state and the flash mode;
// with no camera device here it delivers no frames to the frame processor, and a picture taken is
// a plain grey frame (a device stand-in), so the screens after the camera can run.
package io.fotoapparat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.result.PhotoResult
import io.fotoapparat.view.CameraView
import java.io.ByteArrayOutputStream

class Fotoapparat(
    private val context: Context,
    private val view: CameraView,
    private val scaleType: ScaleType = ScaleType.CenterCrop,
    private val cameraConfiguration: CameraConfiguration = CameraConfiguration()
) {
    var isStarted: Boolean = false
        private set

    fun start() {
        isStarted = true
        Log.i(TAG, "camera started ($scaleType), no camera device: no frames")
    }

    fun stop() {
        isStarted = false
        Log.i(TAG, "camera stopped")
    }

    /** The flash mode in use: the configuration's at first, then switched by toggleFlashMode. */
    var flash: Flash? = cameraConfiguration.flashMode(Flash.values().asIterable())
        private set

    fun toggleFlashMode() {
        flash = if (flash == Flash.Torch) Flash.Off else Flash.Torch
        Log.i(TAG, "flash $flash")
    }

    fun takePicture(): PhotoResult {
        val width = if (view.width > 0) view.width else 640
        val height = if (view.height > 0) view.height else 480
        val frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        frame.eraseColor(Color.GRAY)
        val jpeg = ByteArrayOutputStream()
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg)
        Log.i(TAG, "picture taken ${width}x$height, flash $flash")
        return PhotoResult(jpeg.toByteArray())
    }

    private companion object {
        const val TAG = "Fotoapparat"
    }
}
