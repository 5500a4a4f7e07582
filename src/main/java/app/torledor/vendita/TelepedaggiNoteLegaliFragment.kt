package app.torledor.vendita

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBinding
import app.core2.BaseFragment
import it.nornevel.move.R
import it.nornevel.move.widget.Toolbar

/**
 * The legal notes of the toll offer (the offer page's noteLegali), opened by the post-sale
 * activity's ShowPVNoteLegali event. The text comes as HTML and is shown in a scrolling page.
 */
class TelepedaggiNoteLegaliFragment : BaseFragment() {

    /** Set by the opener beside the NOTE_LEGALI argument; the argument wins after recreation. */
    var noteLegali: String? = null

    override fun getToolbarType(): Toolbar.ToolbarType = Toolbar.default(R.string.tlpd_note_legali_title)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        val padding = (16 * inflater.context.resources.displayMetrics.density).toInt()
        val text = TextView(inflater.context).apply { setPadding(padding, padding, padding, padding) }
        val page = ScrollView(inflater.context).apply { addView(text) }
        return ViewBinding { page }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString("NOTE_LEGALI")?.let { noteLegali = it }
        val text = (binding.root as ScrollView).getChildAt(0) as TextView
        text.text = HtmlCompat.fromHtml(noteLegali.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
