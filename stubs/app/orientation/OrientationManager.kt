// Stand-in for the part of Fotoapparat's device (io.fotoapparat.hardware.Device) that takes in
// orientation updates (its update-orientation routine): keeps the last orientation state handed in.
package app.orientation

class OrientationManager {
    var state: OrientationState? = null
        private set

    fun update(state: OrientationState) {
        this.state = state
    }
}
