/*
 * Shows a paged list of claim reports, with a spinner that filters them by state. onViewCreated
 * wires the adapter, then observes three sources. pagedReports feeds the adapter and toggles
 * between the list and the empty text. The current data source's load state drives the loading
 * indicator. agencies fills the spinner, and its values are set right after the observer is
 * registered. The analytics view is tracked once per fragment instance until resetAdInitialized
 * clears the flag. claimsViewModel is scoped to the activity, while sharedViewModel belongs to
 * this fragment alone.
 */
package app.torledor.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.binding.FragmentSinistriBinding
import app.core2.BaseFragment
import it.nornevel.move.R
import it.nornevel.move.core.torledorPostVendita.view.LinearLayoutManagerWrapper
import it.nornevel.move.widget.SpinnerAdapter
import it.nornevel.move.widget.Toolbar
import it.nornevel.move.core.torledorPostVendita.model.State
import torledor.offers.PagedItemFieldExtractor
import torledor.offers.StoricReportingViewModel
import torledor.offers.TelepedaggiAfterSalesViewModel
import torledor.postvendita.ui.TelepedaggiPvReportingAdapter
import androidx.viewbinding.ViewBinding

class SinistriFragment : BaseFragment() {
    companion object {
        /**
         * javaClass inside a companion object is the companion's own class. The name falls back to
         * an empty string when there is no canonical name.
         */
        val CANONICAL_NAME: String = javaClass.canonicalName ?: ""
    }

    lateinit var sinistriPageAdapter: TelepedaggiPvReportingAdapter
    /**
     * Kept on the fragment rather than the view, so the flag survives view recreation, such as a
     * return from the back stack.
     */
    private var adInitialized = false
    @JvmField var currentPage = 0
    /**
     * Activity-scoped, so its loading flag and analytics parameters are shared with the other
     * fragments of the same activity.
     */
    val claimsViewModel by activityViewModels<TelepedaggiAfterSalesViewModel>()
    val sharedViewModel by viewModels<StoricReportingViewModel>()

    override fun getToolbarType(): Toolbar.ToolbarType {
        return Toolbar.default(R.string.torledor_post_vendita_garanzie_sinistri_2_toolbar)
    }

    override fun getScreenId(): String {
        return "telepedaggi_24"
    }

    fun getPageType(): Int = 1

    fun resetAdInitialized() {
        adInitialized = false
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        return FragmentSinistriBinding.inflate(inflater, container, attachToRoot)
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears the shared loading flag each time the view is created.
        claimsViewModel.setLoading(false)
        (binding as FragmentSinistriBinding).telepedaggiPVSinistriRecyclerView.apply {
            // A vertical, non-reversed layout for the report rows.
            layoutManager = LinearLayoutManagerWrapper(requireContext(), RecyclerView.VERTICAL, false)
        }
        // Each tapped report opens its detail as the claims landing's rows open it (TlpdClaimDetail on the hub).
        sinistriPageAdapter = TelepedaggiPvReportingAdapter { id, state ->
            IbanStateChangeLambda(this).invoke(id, state)
        }
        (binding as FragmentSinistriBinding).telepedaggiPVSinistriRecyclerView.apply {
            adapter = sinistriPageAdapter
        }
        // A paged list comes before its first page has loaded, and its rows come in later: they
        // show the list in place of the empty text.
        sinistriPageAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                (binding as FragmentSinistriBinding).telepedaggiPVSinistriEmptyListText.visibility = View.GONE
                (binding as FragmentSinistriBinding).telepedaggiPVSinistriRecyclerView.visibility = View.VISIBLE
            }
        })

        sharedViewModel.pagedReports.observe(viewLifecycleOwner) {
            // The adapter takes every list, the first one too, so that the rows of its page reach it.
            sinistriPageAdapter.submitList(it)
            // The empty text appears only when the new list has no items and the adapter's current
            // list is also empty. For example, a first page with 0 reports shows the text, and one
            // with 5 shows the list.
            if (it.size == 0 && sinistriPageAdapter.currentList.isNullOrEmpty()) {
                (binding as FragmentSinistriBinding).telepedaggiPVSinistriRecyclerView.visibility = View.GONE
                (binding as FragmentSinistriBinding).telepedaggiPVSinistriEmptyListText.visibility = View.VISIBLE
            } else {
                it?.let { sinistriPageAdapter.submitList(it) }
                (binding as FragmentSinistriBinding).telepedaggiPVSinistriEmptyListText.visibility = View.GONE
                (binding as FragmentSinistriBinding).telepedaggiPVSinistriRecyclerView.visibility = View.VISIBLE
            }
        }
        // The current page source's load state drives the loading indicator: shown while a page
        // loads, hidden on any other state.
        sharedViewModel.dataSourceFactory.sourceLiveData.switchMap { PagedItemFieldExtractor.FIRST.apply(it) as LiveData<State> }
            .observe(viewLifecycleOwner) {
                if (it == State.LOADING) showLoading() else hideLoading()
            }

        sharedViewModel.agencies.observe(viewLifecycleOwner) {
            (binding as FragmentSinistriBinding).sinistriPVReportingStateSpinner.adapter = SpinnerAdapter(it)
            // A chosen state reloads the list with it.
            (binding as FragmentSinistriBinding).sinistriPVReportingStateSpinner.onItemSelectedListener = StatusFilterListener(ArrayList(it), this)
        }
        // The states the list can be filtered by, as StatusFilterListener maps them.
        sharedViewModel.agencies.value = listOf(R.string.torledor_post_vendita_assistenza_placeholder_tutti,
            R.string.torledor_post_vendita_assistenza_placeholder_aperto, R.string.torledor_post_vendita_assistenza_placeholder_in_lavorazione,
            R.string.torledor_post_vendita_assistenza_placeholder_chiuso_esito_positivo, R.string.torledor_post_vendita_assistenza_placeholder_chiuso_esito_negativo,
            R.string.torledor_post_vendita_assistenza_placeholder_scaduto, R.string.torledor_post_vendita_assistenza_placeholder_documentazione_mancante).map { getString(it) }

        // Tracks the view only on the first view creation of this instance, not on every
        // recreation.
        if (!adInitialized) {
            adInitialized = true
            // Account parameters come from the activity-scoped model, so they describe the same
            // account the other screens use.
            val analyticsAccountParams = claimsViewModel.getAnalyticsAccountParams()
            AnalyticsTracker.getInstance().trackView(requireContext(), this, analyticsAccountParams)
        }
    }
}
