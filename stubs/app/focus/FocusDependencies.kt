// Stand-in for what Fotoapparat's focus routine (io.fotoapparat.routine.focus) reads from its device
// (io.fotoapparat.hardware.Device): the selected camera, once it is open.
package app.focus

import camera.core.CameraDevice
import kotlinx.coroutines.Deferred

class FocusDependencies(val selectedCamera: Deferred<CameraDevice>)
