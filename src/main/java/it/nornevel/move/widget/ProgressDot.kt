/*
 * Rounded linear progress bar inside a shadow container, built in code with its size, shadow and
 * colors passed to the constructor. The indicator runs from 0 to 100 and starts empty. Its setters
 * later adjust its background color, corner radius, thickness, margins and width.
 */
package it.nornevel.move.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.progressindicator.LinearProgressIndicator

@SuppressLint("ViewConstructor")
class ProgressDot @JvmOverloads constructor(
    context: Context, width: Int, height: Int, shadowColor: Int, shadowRadius: Float, progressColor: Int, attrs: AttributeSet? = null
): ShadowLayout(context, attrs) {

    /*region Properties*/

    private val view = LinearProgressIndicator(context)

    /*endregion Properties*/

    init {
        /**
         * Initialize view.
         */
        setShadowColor(ColorStateList.valueOf(shadowColor))
        setShadowRadius(shadowRadius)
        with(view) {
            // setColor and setCornerRadius cast to this GradientDrawable background. If it is
            // replaced by another drawable type, both setters do nothing.
            background = GradientDrawable()
            max = 100
            progress = 0
            trackCornerRadius = height
            trackColor = Color.TRANSPARENT
            setIndicatorColor(progressColor)
        }
        // Adding the view with layout params must come before setHeight and setWidth, which write
        // straight into view.layoutParams.
        addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        setHeight(height)
        setWidth(width)

    }

    /*region Setter*/

    fun setColor(color: Int) {
        val background = view.background as? GradientDrawable
        if (background != null) {
            background.setColor(color)
            setProgress(0)
        }
    }

    fun setCornerRadius(radius: Float) {
        val background = view.background as? GradientDrawable
        background?.cornerRadius = radius
    }

    fun setHeight(value: Int) {
        view.trackThickness = value
        // Half the thickness rounds the ends fully, so height 12 gives radius 6. Odd values round
        // down, so 7 gives 3.
        view.trackCornerRadius = value / 2
        view.layoutParams.height = value
        view.requestLayout()
    }

    fun setProgress(value: Int) {
        view.progress = value
    }

    fun setSpacing(leftSpace: Int, topSpace: Int, rightSpace: Int, bottomSpace: Int) {
        with(view) {
            (layoutParams as ViewGroup.MarginLayoutParams).setMargins(leftSpace, topSpace, rightSpace, bottomSpace)
            // Reassigning the same params makes the view request a new layout, so the new margins
            // take effect.
            layoutParams = layoutParams
        }
    }

    fun setWidth(value: Int) {
        view.layoutParams.width = value
        view.requestLayout()
    }

    /*endregion Setter*/
}
