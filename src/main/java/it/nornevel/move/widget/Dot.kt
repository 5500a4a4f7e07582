/*
 * Draws one indicator dot as a ShadowLayout wrapping a single inner View with a GradientDrawable
 * background. The shadow color and radius go to the base layout. Size, color, corner radius and
 * margins are applied to the inner view, not to the dot itself.
 */
package it.nornevel.move.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

internal class Dot @JvmOverloads constructor(context: Context, width: Int, height: Int, shadowColor: Int, shadowRadius: Float, attrs:AttributeSet? = null) : ShadowLayout(context, attrs){

    private val view: View = View(context)
    init {
        setShadowColor(ColorStateList.valueOf(shadowColor))
        setShadowRadius(shadowRadius)
        view.background = GradientDrawable()
        // Must come before setHeight and setWidth, because they write into view.layoutParams,
        // which only exists once these params are attached.
        addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        setHeight(height)
        setWidth(width)
    }

    /**
     * The safe cast makes this do nothing if the background has been replaced with something other
     * than a GradientDrawable.
     */
    fun setColor(color: Int) {
        (view.background as? GradientDrawable)?.setColor(color)
    }

    fun setCornerRadius(radius: Float) {
        (view.background as? GradientDrawable)?.cornerRadius = radius
    }

    fun setHeight(height: Int) {
        view.layoutParams.height = height
        view.requestLayout()
    }

    fun setWidth(width: Int) {
        view.layoutParams.width = width
        view.requestLayout()
    }

    /**
     * The cast works because init set FrameLayout.LayoutParams. Assigning layoutParams again makes
     * the new margins take effect.
     */
    fun setSpacing(left: Int, top: Int, right: Int, bottom: Int) {
        view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(left, top, right, bottom)
        }
    }
}
