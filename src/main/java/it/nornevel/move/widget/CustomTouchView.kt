package it.nornevel.move.widget

import android.content.Context
import android.util.AttributeSet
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
}
