/*
 * Shows a paged invoice list backed by a fragment-scoped MovementsViewModel and an activity-scoped
 * TelepedaggiAfterSalesViewModel, and downloads an invoice or document when a row is clicked.
 * onViewCreated sets up the recycler with an InvoicePagingAdapter. It then subscribes
 * StateObserver instances, each tagged with a numeric kind, to the movement items, to three
 * streams switch-mapped from the data source factory's current source, and to the after-sales
 * string stream. Row clicks come back through the two adapter listener interfaces this fragment
 * implements. The filter icon opens InvoiceFilterFragment with a listener pointing back here.
 */
package app.torledor.ui2

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.parseAsHtml
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.switchMap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import it.nornevel.move.R
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVInvoceModel
import it.nornevel.move.widget.Toolbar
import java.util.Objects
import app.analytics.AnalyticsTracker
import app.binding.FragmentInvoicesBinding
import app.core2.BaseFragment
import app.core2.ContinuePermissionListener
import app.core2.applyBoldTypeface
import ui2.applyInsetsListenerWithView
import androidx.lifecycle.LiveData
import app.parking3.FieldExtractor
import torledor.offers.FieldSelector
import torledor.offers.MovementsViewModel
import torledor.offers.PagedItemExtractor
import it.nornevel.move.core.torledorPostVendita.model.State
import torledor.offers.TelepedaggiAfterSalesViewModel
import torledor.postvendita.ui.DividerDecoration
import torledor.postvendita.ui.InvoicePagingAdapter
import torledor.postvendita.ui.DocumentListAdapter
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDocumentModel

class TelepedaggiInvoicesFragment : BaseFragment(),
    InvoicePagingAdapter.InvoiceClickListener, DocumentListAdapter.DocumentClickListener {

    /** The plain (not paged) list's adapter, kept here when ScreenUpdateObserver kind 17 fills the list. */
    @JvmField
    var adapter: DocumentListAdapter? = null

    /**
     * Shared with any fragment of the same activity that requests it, and outlives this fragment;
     * the JvmName keeps the generated getter from clashing with the explicit getInvoicesViewModel.
     */
    @get:JvmName("invoicesViewModelLazy") private val invoicesViewModel by activityViewModels<TelepedaggiAfterSalesViewModel>()

    /**
     * The JvmName renames the generated getter, which would otherwise clash with the explicit
     * getMovementsViewModel below.
     */
    @get:JvmName("movementsViewModelLazy") val movementsViewModel by viewModels<MovementsViewModel>()

    /**
     * Set by the first onViewCreated and kept across view recreation, so later views skip the
     * analytics report until resetInitialized clears it.
     */
    var isInitialized: Boolean = false

    fun getNavigationId(): Int {
        return 3
    }

    override fun getToolbarType(): Toolbar.ToolbarType {
        return Toolbar.ToolbarType.HIDDEN
    }

    override fun getScreenName(): String {
        return "telepedaggi_18"
    }

    fun resetInitialized() {
        isInitialized = false
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        return FragmentInvoicesBinding.inflate(inflater, container, attachToParent)
    }

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var invoiceAdapter: InvoicePagingAdapter


    /**
     * Fetched and cast on every access rather than cached, relying on createBinding having
     * produced a FragmentInvoicesBinding.
     */
    private val invoicesBinding: FragmentInvoicesBinding
        get() = requireBinding() as FragmentInvoicesBinding


    override fun onInvoiceClick(invoice: TelepedaggiPVInvoceModel) {
        // Rows without idDocument are ignored, and a missing invoice number is passed as an empty
        // string.
        invoice.idDocument?.let { invoiceId ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getInvoicesViewModel().downloadInvoice(
                    this,
                    invoiceId,
                    invoice.numberInvoice ?: "",
                    requireContext(),
                    invoice
                ).observe(viewLifecycleOwner, StateObserver(this, 5))
            } else {
                // Only a grant starts the download, observed with kind 6 instead of 5; a denial
                // does nothing beyond the base listener's handling.
                Dexter.withContext(requireActivity())
                    .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(object : ContinuePermissionListener() {
                        override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                            super.onPermissionGranted(response)
                            getInvoicesViewModel().downloadInvoice(
                                this@TelepedaggiInvoicesFragment,
                                invoiceId,
                                invoice.numberInvoice ?: "",
                                requireContext(),
                                invoice
                            ).observe(viewLifecycleOwner, StateObserver(this@TelepedaggiInvoicesFragment, 6))
                        }

                        override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                            super.onPermissionDenied(response)
                        }
                    }).check()
            }
        }
    }

    /** A row of the plain list: downloaded and opened as an invoice row is (StateObserver kind 5). */
    override fun onDocumentClick(document: TelepedaggiContractDocumentModel, position: Int) {
        // Null tipology, documentId or title are each passed as empty strings.
        getInvoicesViewModel().downloadDocument(this, document.tipology ?: "", document.documentId ?: "", document.title ?: "")
            .observe(viewLifecycleOwner, StateObserver(this, 5))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Touches the lazy activity view model so it exists before any observer is wired.
        Objects.requireNonNull(getInvoicesViewModel())

        invoicesBinding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        val factory = ContractDataLambda(this)
        invoiceAdapter = InvoicePagingAdapter(factory)
        invoiceAdapter.invoiceClickListener = this
        invoicesBinding.recyclerView.addItemDecoration(DividerDecoration(requireContext()))

        movementsViewModel.items.observe(
            viewLifecycleOwner,
            StateObserver(this, 2)
        )
        invoicesBinding.recyclerView.adapter = invoiceAdapter

        // switchMap drops the previous inner stream and follows the new one each time
        // sourceLiveData emits another source; the casts assume each extractor yields LiveData of
        // Boolean or State.
        movementsViewModel.dataSourceFactory.sourceLiveData.switchMap { PagedItemExtractor.FOURTH.apply(it) as LiveData<Boolean> }.observe(
            viewLifecycleOwner,
            StateObserver(this, 3)
        )
        movementsViewModel.dataSourceFactory.sourceLiveData.switchMap { FieldExtractor.INSTANCE_2.apply(it) as LiveData<State> }
            .observe(viewLifecycleOwner, StateObserver(this, 1))
        movementsViewModel.dataSourceFactory.sourceLiveData.switchMap { FieldSelector.secondSelector.apply(it) as LiveData<State> }.observe(
            viewLifecycleOwner, StateObserver(this, 4)
        )

        // Clears the shared view model's loading flag every time a view is created, since that
        // model outlives this fragment's views.
        getInvoicesViewModel().setLoading(false)

        getInvoicesViewModel().stringLiveData.observe(
            viewLifecycleOwner,
            StateObserver(this, 0)
        )

        val description = getString(R.string.torledor_post_vendita_fatture_description)

        // The resource text is parsed as HTML before applyBoldTypeface is applied to the result.
        invoicesBinding.description.text = description.parseAsHtml().applyBoldTypeface(
            requireContext()
        )

        invoicesBinding.navBar.applyInsetsListenerWithView(top = true)

        invoicesBinding.navBar.setOnIconStartClickListener {
            requireActivity().onBackPressed()
        }

        invoicesBinding.navBar.setOnIconEndClickListener {

            // Each click builds a new filter dialog whose listener wraps this fragment, shown on
            // the activity's fragment manager under a fixed tag.
            InvoiceFilterFragment().apply {
                filterListener = ParkingItemSelectListener(this@TelepedaggiInvoicesFragment)
            }.show(
                requireActivity().supportFragmentManager,
                "TlpdMenuFilterInvoiceFragmentModal"
            )

        }

        // Track the screen view only once
        if (!isInitialized) {
            isInitialized = true
            // Installs a tracker singleton when none exists, so the !! below finds one.
            if (AnalyticsTracker.getInstance() == null) AnalyticsTracker.setInstance(
                AnalyticsTracker()
            )
            // The view is reported with the account parameters held by the activity-scoped view
            // model.
            AnalyticsTracker.getInstance()!!.trackView(
                requireContext(), this, getInvoicesViewModel().analyticsAccountParams
            )
        }
    }

    fun getInvoicesViewModel(): TelepedaggiAfterSalesViewModel {
        return invoicesViewModel
    }

    fun getMovementsViewModel(): MovementsViewModel {
        return movementsViewModel
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
