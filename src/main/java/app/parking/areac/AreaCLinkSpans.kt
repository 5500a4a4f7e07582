package app.parking.areac

import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.Fragment

/** The Area C terms link of AreaCParkingsActiveServiceFragment's header: opens the city's Area C page. */
class TermsClickableSpan(
    private val handler: AreaCParkingsActiveServiceFragment.TermsLinkHandler,
    private val fragment: Fragment
) : ClickableSpan() {
    override fun onClick(widget: View) = handler.onTermsLinkClick(widget)
}

/** The plate link of AreaCParkingsActiveServiceFragment's label: shows the Area C tutorial. */
class TargaClickableSpan(
    private val handler: AreaCParkingsActiveServiceFragment.TargaLinkHandler,
    private val fragment: Fragment
) : ClickableSpan() {
    override fun onClick(widget: View) = handler.onTargaLinkClick(widget)
}
