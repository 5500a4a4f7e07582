// Stand-in for Fotoapparat's orientation state (io.fotoapparat.hardware.orientation.OrientationState):
// the device's and the screen's orientation.
package app.orientation

data class OrientationState(val deviceOrientation: Orientation, val screenOrientation: Orientation)
