package it.nornevel.move.widget

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A frame that casts a shadow of the given colour and radius around its content.
 */
open class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun setShadowColor(color: ColorStateList) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            outlineSpotShadowColor = color.defaultColor
            outlineAmbientShadowColor = color.defaultColor
        }
    }

    fun setShadowRadius(radius: Float) {
        elevation = radius
    }

    /** The shadow's radius (drawn as the elevation), as Card reads and changes it. */
    var shadowRadius: Float
        get() = elevation
        @JvmName("changeShadowRadius") set(value) {
            elevation = value
        }

    /** The shadow's vertical offset, drawn as extra height above the surface. */
    var shadowY: Float
        get() = translationZ
        set(value) {
            translationZ = value
        }
}
