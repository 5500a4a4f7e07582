/*
 * Passes an agreement name from the fragment arguments to CanonicalNameViewModel and sends the
 * LiveData it returns to a DispatchingObserver bound to this fragment. It also lists any
 * parcelables passed under OBNOVIA_LIST in a vertical recycler and reports a screen view through
 * the shared AnalyticsTracker. The isAnalyticsSent flag chooses which tracking branch runs in
 * onViewCreated, and resetInitialized clears it so that the next view creation reports the view
 * with its agreement parameter again.
 */
package app.torledor.ui2

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.EldaZa.us.core.analytics.model.USAnalyticsModule
import it.nornevel.move.R
import it.nornevel.move.widget.Toolbar
import app.analytics.AnalyticsTracker
import app.core2.BaseFragment
import app.binding.RecyclerFormBinding
import app.obnovia.ConvenzioneDeviceAdapter
import app.observers.DispatchingObserver
import torledor.offers.CanonicalNameViewModel

class ActiveConventionFragment : BaseFragment() {

    private val viewModel: CanonicalNameViewModel by viewModels()

    override fun getScreenName(): String {
        return "convenzioneativa_1"
    }

    override fun getToolbarType(): Toolbar.ToolbarType {
        return Toolbar.default(R.string.tlpd_dettaglio_ativa_title)
    }

    fun resetInitialized() {
        isAnalyticsSent = false
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // The third argument is fixed to false, so the inflated root is never attached to
        // container here, whatever attachToParent says.
        return RecyclerFormBinding.inflate(inflater, container, false)
    }

    /**
     * Lives as long as the fragment instance rather than its view, so after the first report every
     * recreated view takes the parameterless branch until resetInitialized runs.
     */
    var isAnalyticsSent = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing CONV_NAME_KEY argument becomes an empty name; observing with
        // viewLifecycleOwner ties the subscription to this view, so each new view subscribes
        // afresh.
        viewModel.init(
            arguments?.getString("CONV_NAME_KEY") ?: "",
            this
        ).observe(viewLifecycleOwner, DispatchingObserver(this))

        // A view already tracked is tracked again without parameters
        if (isAnalyticsSent) {
            isAnalyticsSent = true
            // The singleton is created and installed lazily when absent, so the !! below finds an
            // instance.
            if (AnalyticsTracker.getInstance() == null) {
                val tracker = AnalyticsTracker()
                AnalyticsTracker.setInstance(tracker)
            }
            AnalyticsTracker.getInstance()!!.trackView(requireContext(), this, null)
        }

        // The list is set up only when OBNOVIA_LIST is present; without it the recycler stays
        // empty with no adapter.
        arguments?.getParcelableArrayList<Parcelable>("OBNOVIA_LIST")?.let { obnovia ->
            (requireBinding() as RecyclerFormBinding).list.apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                adapter = ConvenzioneDeviceAdapter().apply { submitList(obnovia) }
            }
        }

        // Analytics
        if (!isAnalyticsSent) {
            isAnalyticsSent = true
            if (AnalyticsTracker.getInstance() == null) {
                val tracker = AnalyticsTracker()
                AnalyticsTracker.setInstance(tracker)
            }
            AnalyticsTracker.getInstance()!!.trackView(
                requireContext(), this, USAnalyticsModule().apply {
                    addValue("agreement_name", "ativa")
                }.params)
        }
    }

    companion object {
        /**
         * Inside the companion, this is the companion object, so the canonical name read is the
         * companion class's; a null name falls back to an empty string.
         */
        val TAG = this::class.java.canonicalName ?: ""
    }
}
