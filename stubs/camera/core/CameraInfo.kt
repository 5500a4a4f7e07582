// Stand-in for Fotoapparat's camera description (io.fotoapparat.characteristic.Characteristics):
// the android.hardware.Camera id of the opened camera.
package camera.core

class CameraInfo(val id: Int)
