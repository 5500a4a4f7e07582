// Stand-in for Fotoapparat's logger (io.fotoapparat.log.Logger): writes to the Android log; trace
// records the name of the method that calls it.
package camera.core

import android.util.Log

class CameraLogger {
    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun trace() {
        val caller = Thread.currentThread().stackTrace.getOrNull(2)
        Log.d(TAG, caller?.let { "${it.className}.${it.methodName}" } ?: "?")
    }

    private companion object {
        const val TAG = "Fotoapparat"
    }
}
