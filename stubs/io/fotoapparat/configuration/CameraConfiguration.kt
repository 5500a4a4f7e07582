// Stand-in for Fotoapparat's camera configuration (io.fotoapparat.configuration.CameraConfiguration):
// holds the flash mode and the processor that each preview frame would be handed to.
package io.fotoapparat.configuration

import io.fotoapparat.parameter.Flash
import io.fotoapparat.preview.Frame
import io.fotoapparat.selector.FlashSelector
import io.fotoapparat.selector.off

class CameraConfiguration(
    val flashMode: FlashSelector = off(),
    val frameProcessor: ((Frame) -> Unit)? = null
)
