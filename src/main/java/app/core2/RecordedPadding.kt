package app.core2

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Adds the system bar insets to the padding the view had when the first insets arrived, on the
 * flagged sides; the other sides keep that recorded padding.
 */
class RecordedPadding(
    private val left: Boolean,
    private val top: Boolean,
    private val right: Boolean,
    private val bottom: Boolean
) : OnApplyWindowInsetsListener {

    private var recorded: IntArray? = null

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val initial = recorded ?: intArrayOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
            .also { recorded = it }
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(
            initial[0] + if (left) insets.left else 0,
            initial[1] + if (top) insets.top else 0,
            initial[2] + if (right) insets.right else 0,
            initial[3] + if (bottom) insets.bottom else 0
        )
        return windowInsets
    }
}
