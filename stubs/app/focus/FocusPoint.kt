// Stand-in for Fotoapparat's focal request (io.fotoapparat.hardware.metering.FocalRequest): a point
// on the preview and the preview's size.
package app.focus

import android.graphics.PointF
import io.fotoapparat.parameter.Resolution

class FocusPoint(val point: PointF, val previewResolution: Resolution)
