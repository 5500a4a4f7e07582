package it.nornevel.move.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import payment.SharedClickListener

/**
 * A text that shows its first lines with an ellipsis and opens in full when tapped (tap again to
 * close it).
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    var expanded = false
        private set

    init {
        maxLines = COLLAPSED_LINES
        ellipsize = TextUtils.TruncateAt.END
        setOnClickListener(SharedClickListener(this))
    }

    fun toggle() {
        expanded = !expanded
        maxLines = if (expanded) Int.MAX_VALUE else COLLAPSED_LINES
    }

    companion object {
        const val COLLAPSED_LINES = 3

        /** The tap on the text: opens or closes it. */
        @JvmStatic
        fun onToggleClick(view: ExpandableTextView, clicked: View?) = view.toggle()
    }
}
