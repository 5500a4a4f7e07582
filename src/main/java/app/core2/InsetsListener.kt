/*
 * Turns system bar insets into margins on the chosen edges of a view, as a window insets listener.
 */
package app.core2

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class InsetsListener(
    private val applyStart: Boolean,
    private val applyTop: Boolean,
    private val applyEnd: Boolean,
    private val applyBottom: Boolean
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        // The view's layout params must be MarginLayoutParams, or this cast throws. The left and
        // right insets go to marginStart and marginEnd, so in right-to-left layouts they land on
        // the opposite sides.
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams

        if (applyStart) lp.marginStart = insets.left
        if (applyTop) lp.topMargin = insets.top
        if (applyEnd) lp.marginEnd = insets.right
        if (applyBottom) lp.bottomMargin = insets.bottom

        view.layoutParams = lp
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsets
    }
}
