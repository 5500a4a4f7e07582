// Stand-in for Fotoapparat's photo (io.fotoapparat.result.Photo): the encoded JPEG and its rotation.
package camera.model

class PhotoReference(val encodedImage: ByteArray, val rotationDegrees: Int)
