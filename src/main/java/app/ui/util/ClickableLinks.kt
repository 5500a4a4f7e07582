package app.ui.util

import android.widget.TextView

/** The extension form of FormatUtils.setClickableLink that the Kotlin screens call. */
fun TextView.setClickableLink(text: String, start: Int, end: Int, color: Int, listener: () -> Unit) =
    FormatUtils.setClickableLink(this, text, start, end, color, listener)
