/*
 * Builds the support landing screen. It asks the fragment-scoped ReportListViewModel for reports
 * built from the shared invoiceLiveData and hands its reportings to a DispatchingObserver bound to
 * this fragment. It also shows the active contract in the footer and wires the contract views to
 * ContractButtonListener kinds 0 to 2. The analytics view is tracked at most once until
 * resetDataLoaded clears the flag.
 */
package app.torledor.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsTracker
import app.core2.BindingFragment
import app.binding.ItemListBinding
import it.nornevel.move.R
import it.nornevel.move.widget.Toolbar
import app.observers.DispatchingObserver
import app.nav.event.NavigationEvent
import torledor.offers.ReportListViewModel
import torledor.offers.TelepedaggiAfterSalesViewModel

class TelepedaggiSupportLandingFragment: BindingFragment<ItemListBinding>() {

    companion object {
        val TAG: String = javaClass.canonicalName ?: ""
    }

    /**
     * A fragment field, not a view one, so it survives view recreation: coming back from the back
     * stack runs onViewCreated again without tracking the view again.
     */
    private var isDataLoaded = false
    private val sharedViewModel: TelepedaggiAfterSalesViewModel by activityViewModels()
    private val supportViewModel: ReportListViewModel by viewModels()

    override fun getScreenName() = "telepedaggi_20"

    fun getNavigationType() = 1

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ItemListBinding {
        return ItemListBinding.inflate(inflater, container, attachToRoot)
    }

    override fun getToolbarType(): Toolbar.ToolbarType = Toolbar.default(R.string.torledor_post_vendita_assistenza_navbar)

    fun resetDataLoaded() {
        isDataLoaded = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, each time with this fragment and the activity-scoped
        // invoice data.
        supportViewModel.getReportListFromVersione2(this, sharedViewModel.invoiceLiveData)
        supportViewModel.reportings.observe(viewLifecycleOwner, DispatchingObserver(this))

        binding.assistenzaCardFooter.setText(sharedViewModel.activeContract)

        binding.assistenzaLabel.setOnClickListener(ContractButtonListener(this, 0))
        binding.contrattoImageView.setOnClickListener(ContractButtonListener(this, 1))
        binding.contrattoSelectedItemBox.setOnClickListener(ContractButtonListener(this, 2))
        // "See all" (shown while tickets are listed, DispatchingObserver kind 21): all the contract's tickets.
        binding.telepedaggiProfileDocSeeAllLayout.setOnClickListener { postNavEvent(NavigationEvent.TlpdReportingList) }

        // On the first view the flag is false, so it is set and trackView is sent; later views
        // skip this; after resetDataLoaded the next view tracks once more.
        if (!isDataLoaded) {
            isDataLoaded = true
            AnalyticsTracker.getInstance().trackView(requireContext(), this, sharedViewModel.getAnalyticsAccountParams())
        }
    }
}
