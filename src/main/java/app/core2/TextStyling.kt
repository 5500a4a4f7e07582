package app.core2

import android.content.Context
import android.text.Spannable
import androidx.core.text.HtmlCompat
import it.nornevel.move.R
import java.util.Locale

/** The bold runs of the text in the app's bold font (see TextStyler). */
fun CharSequence.applyBoldTypeface(context: Context, boldFontRes: Int = R.font.helvetica_neue_bold): Spannable =
    TextStyler.applyBoldTypeface(this, context, boldFontRes, 0)

/** A server text as shown: its HTML tags (bold, line breaks) applied. */
fun String.toDisplayText(): CharSequence = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/** Each word with its first letter upper case and the rest lower case: "mario ROSSI" gives "Mario Rossi". */
fun String.capitalizeWords(): String = split(" ").joinToString(" ") { word ->
    word.lowercase(Locale.ITALY).replaceFirstChar { it.titlecase(Locale.ITALY) }
}
