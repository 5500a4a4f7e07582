// Stand-in for Fotoapparat's photo result (io.fotoapparat.result.PhotoResult): holds the JPEG
// bytes of the picture taken and writes them where asked.
package io.fotoapparat.result

import java.io.File

class PhotoResult(private val jpeg: ByteArray) {

    fun saveToFile(file: File): PendingResult<Unit> {
        file.parentFile?.mkdirs()
        file.writeBytes(jpeg)
        return PendingResult(Unit)
    }
}
