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

/** A name, place or address as shown: its words capitalised ("VIA ROMA" gives "Via Roma"). */
fun normalize(text: String): String = text.capitalizeWords()

/** The same as normalize(text), on a text that may be missing (then empty). */
@JvmName("normalizeText")
fun String?.normalize(): String = orEmpty().capitalizeWords()

/** An offer's or service's title as shown in the summary: its words capitalised. */
fun String.normalizeTitle(): String = capitalizeWords()
