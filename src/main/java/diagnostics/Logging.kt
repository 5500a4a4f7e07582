package diagnostics

import android.util.Log

/** Log lines of the upload backend (app.mapping.CallbackDispatcher kind 4), written to the Android log. */
object Logging {
    @JvmStatic
    fun debug(tag: String, format: String, vararg args: Any?) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, *args))
        }
    }

    @JvmStatic
    fun info(tag: String, message: String) {
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, message)
        }
    }

    @JvmStatic
    fun error(tag: String, message: String, error: Throwable) {
        Log.e(tag, message, error)
    }
}
