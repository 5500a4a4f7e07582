/*
 * Shows the about-us screen. onViewCreated parses an HTML string resource in legacy mode and
 * passes it through applyBoldTypeface before setting it as the description. It then wires the
 * call-to-action button to an AboutUsClickListener holding this fragment and reports a screen view
 * to AnalyticsTracker. The adsRequested flag is set before tracking and cleared in
 * onViewDestroyed, so each newly built view is reported once.
 */
package app.aboutus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import app.analytics.AnalyticsTracker
import app.binding.FragmentChiSiamoBinding
import app.core2.BindingFragment
import app.core2.applyBoldTypeface
import it.nornevel.move.R
import it.nornevel.move.widget.Toolbar

class AboutUsFragment : BindingFragment<FragmentChiSiamoBinding>() {

    companion object {
        val TAG = javaClass.canonicalName ?: ""
    }

    override fun getToolbarType(): Toolbar.ToolbarType = Toolbar.default(R.string.toolbar_chi_siamo)

    override fun getScreenName(): String = "chisiamo"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FragmentChiSiamoBinding {
        return FragmentChiSiamoBinding.inflate(inflater)
    }

    private var adsRequested: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.chiSiamoDescription.text = HtmlCompat.fromHtml(getString(R.string.chi_siamo_description), HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
            .applyBoldTypeface(requireContext())

        binding.chiSiamoCta.setOnClickListener(AboutUsClickListener(this))

        // Track the screen only once until the state is reset
        if (!adsRequested) {
            adsRequested = true
            AnalyticsTracker.getInstance().trackView(requireContext(), this, null)
        }

    }

    override fun onViewDestroyed() {
        // Clearing the flag here means that a view destroyed and later rebuilt for the same
        // fragment reports the screen again on its next onViewCreated.
        adsRequested = false
    }
}
