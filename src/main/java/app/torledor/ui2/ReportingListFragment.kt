package app.torledor.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import app.binding.TelepedaggiPVReportingBinding
import app.core2.BindingFragment
import it.nornevel.move.R
import it.nornevel.move.widget.Toolbar
import torledor.offers.ReportFilterViewModel
import torledor.pagination.TelepedaggiClaimsDataSource
import torledor.postvendita.ui.TelepedaggiPvReportingAdapter

/**
 * The customer's reports, a page at a time, filtered by status. TorledorObserver fills the status
 * spinner, the list and its loading and empty views; StatusSpinnerListener reloads the list for the
 * chosen status and ProcessUpdateLambda opens a report.
 */
class ReportingListFragment : BindingFragment<TelepedaggiPVReportingBinding>() {

    val viewModel: ReportFilterViewModel by viewModels()

    /** Counts the status selections; the first one comes from filling the spinner and loads nothing. */
    @JvmField
    var currentPage = 0

    @JvmField
    var pagingAdapter: TelepedaggiPvReportingAdapter? = null

    /** The list's adapter, under the name the observers use. */
    val reportingPagingAdapter: TelepedaggiPvReportingAdapter get() = pagingAdapter!!

    override fun getToolbarType(): Toolbar.ToolbarType = Toolbar.default(R.string.torledor_post_vendita_assistenza_clienti_navbar)

    override fun getScreenName() = "telepedaggi_41"

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): TelepedaggiPVReportingBinding = TelepedaggiPVReportingBinding.inflate(inflater, container, attachToRoot)

    /** The screen's layout, with its status spinner, list, loading and empty views. */
    fun templateBinding(): TelepedaggiPVReportingBinding = binding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ProcessUpdateLambda is a raw Function2 of (id, state).
        @Suppress("UNCHECKED_CAST")
        pagingAdapter = TelepedaggiPvReportingAdapter(ProcessUpdateLambda(this) as (String, String) -> Unit)
        binding.reportingList.adapter = pagingAdapter

        viewModel.categories.observe(viewLifecycleOwner, TorledorObserver(this, SET_UP_SPINNER))
        viewModel.pagedReportings.observe(viewLifecycleOwner, TorledorObserver(this, IS_RENEW_FILTERING_STATE))
        // This view model's factory (sourceType 1) posts TelepedaggiDeviceReportingDataSource, whatever
        // its LiveData is declared with: read as the claims sources' base, which holds both states.
        @Suppress("UNCHECKED_CAST")
        val source = viewModel.dataSourceFactory.sourceLiveData as LiveData<TelepedaggiClaimsDataSource>
        source.switchMap { it.initialState }.observe(viewLifecycleOwner, TorledorObserver(this, IS_LOADING_STATE))
        source.switchMap { it.loadState }.observe(viewLifecycleOwner, TorledorObserver(this, IS_DONE_STATE))
    }
}
