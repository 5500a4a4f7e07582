// Stand-in for Fotoapparat's orientation (io.fotoapparat.hardware.orientation.Orientation): a rotation
// in degrees.
package app.orientation

class Orientation(val degrees: Int)
