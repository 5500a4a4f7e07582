package app.fragments.tabs

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.core2.IntentUtils
import it.nornevel.move.R

/**
 * The privacy page's link to the privacy document (as the registration's PrivacyLinkSpan opens
 * it), drawn in the secondary colour without underline.
 */
class LinkSpan(private val fragment: DataEnrichmentPrivacyFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        // The tap on the link is not also handled as a tap on the text view.
        widget.cancelPendingInputEvents()
        IntentUtils.openUrl(fragment.requireContext(), "https://www.mobility.example/registrazione/Privacy.pdf")
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(fragment.requireContext(), R.color.secondary)
        ds.isUnderlineText = false
    }
}
