package it.nornevel.move.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A plain container that takes the touches over its area, for a touch listener set by the screen
 * (the intro pager pauses while pressed; the parking sheet drags). A click keeps accessibility.
 */
class CustomTouchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        isClickable = true
    }

    override fun performClick(): Boolean = super.performClick()

    /** Hands the touches over this area on to the given view (the parking sheet's time wheel). */
    fun on(target: View) {
        setOnTouchListener { _, event -> target.onTouchEvent(event) }
    }
}
