/*
 * Shows the detail screen of one reporting ticket, identified by the KEY_ID argument. The
 * activity-scoped reportingViewModel supplies the account analytics parameters and
 * invoiceLiveData. The fragment-scoped detailViewModel combines that LiveData with the ticket id,
 * and a TelepedaggiReportingObserver with kind 0 observes the result for the view's lifecycle. The
 * view analytics event is sent only while dataLoaded is false, so a new view on the same fragment
 * instance does not repeat it until resetDataLoaded is called.
 */
package app.torledor.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import app.analytics.AnalyticsTracker
import app.binding.ReportingDetailBinding
import app.core2.BindingFragment
import it.nornevel.move.R
import it.nornevel.move.widget.Toolbar
import torledor.offers.DisposableViewModel
import torledor.offers.TelepedaggiAfterSalesViewModel

import java.util.HashMap

class ReportingDetailFragment : BindingFragment<ReportingDetailBinding>() {

    /**
     * Scoped to the hosting activity, so it is shared with other fragments of that activity rather
     * than created for this one.
     */
    val reportingViewModel: TelepedaggiAfterSalesViewModel by activityViewModels()
    private val detailViewModel: DisposableViewModel by viewModels()

    /**
     * Lives on the fragment instance rather than the view, so it keeps its value across view
     * recreation.
     */
    private var dataLoaded = false

    override fun getToolbarType(): Toolbar.ToolbarType =
        Toolbar.default(R.string.torledor_post_vendita_assistenza_dettaglio_segnalazione_navbar)

    /**
     * Lets a caller re-arm the analytics event so the next onViewCreated sends it again.
     */
    fun resetDataLoaded() {
        dataLoaded = false
    }

    override fun getScreenName(): String {
        return "telepedaggi_47"
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): ReportingDetailBinding =
        ReportingDetailBinding.inflate(inflater, container, attachToRoot)

    fun getContentType(): Int = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!dataLoaded) {
            dataLoaded = true
            // Account params are copied first, so the two ticket keys below override any entries
            // with the same name; a missing argument is sent as an empty string.
            val map = HashMap<String, String>()
            map.putAll(reportingViewModel.analyticsAccountParams)
            map["aftersalestoll_ticket"] = arguments?.getString("KEY_ID") ?: ""
            map["aftersalestoll_ticket_status"] = arguments?.getString("KEY_STATE") ?: ""

            AnalyticsTracker.getInstance().trackView(requireContext(), this, map)
        }

        val idSegnalazione = arguments?.getString("KEY_ID") ?: ""

        // Done on every new view, outside the one-time guard; viewLifecycleOwner removes this
        // observer when the view is destroyed, so observers do not pile up.
        detailViewModel.bindLiveData(
            this,
            idSegnalazione,
            reportingViewModel.invoiceLiveData
        ).observe(viewLifecycleOwner, TelepedaggiReportingObserver(this, 0))
    }

    companion object {
        val TAG: String = javaClass.canonicalName ?: ""
    }
}
