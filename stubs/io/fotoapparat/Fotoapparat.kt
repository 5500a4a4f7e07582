// Stand-in for the Fotoapparat camera library (io.fotoapparat.Fotoapparat): no registry serves it.
// It binds the camera view and the configuration and keeps the started state; with no camera
// device here it delivers no frames to the frame processor.
package io.fotoapparat

import android.content.Context
import android.util.Log
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.view.CameraView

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

    private companion object {
        const val TAG = "Fotoapparat"
    }
}
