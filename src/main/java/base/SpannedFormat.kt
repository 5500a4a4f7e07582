package base

import android.content.Context
import android.text.Spanned
import android.text.SpannableStringBuilder

/**
 * The text with each "\r\n" line break written as "\n" (the server's HTML keeps Windows line
 * breaks); the spans stay on their characters.
 */
@Suppress("UNUSED_PARAMETER")
fun Spanned.formattedToSpannedrn(context: Context): Spanned {
    val text = SpannableStringBuilder(this)
    var i = text.indexOf("\r\n")
    while (i >= 0) {
        text.delete(i, i + 1)
        i = text.indexOf("\r\n", i)
    }
    return text
}
