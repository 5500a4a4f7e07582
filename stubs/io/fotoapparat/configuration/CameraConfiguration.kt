// Stand-in for Fotoapparat's camera configuration (io.fotoapparat.configuration.CameraConfiguration):
// holds the processor that each preview frame would be handed to.
package io.fotoapparat.configuration

import io.fotoapparat.preview.Frame

class CameraConfiguration(
    val frameProcessor: ((Frame) -> Unit)? = null
)
