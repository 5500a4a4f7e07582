// Stand-in for Fotoapparat's pending result (io.fotoapparat.result.PendingResult): the stand-in
// camera has its result at once, so the callback runs when it is registered.
package io.fotoapparat.result

class PendingResult<T>(private val value: T?) {

    fun whenAvailable(callback: (T?) -> Unit) {
        callback(value)
    }
}
