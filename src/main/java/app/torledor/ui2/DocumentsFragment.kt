/*
 * Loads a contract's documents and starts a download when one is tapped, logging analytics for the
 * page and for each tap. On view creation the fragment-scoped ContractDocumentsViewModel is asked
 * for documents and its documentsLiveData is observed with a DocumentListObserver of kind 0. The
 * activity-scoped TelepedaggiAfterSalesViewModel supplies analytics account parameters and
 * performs downloads. On Android 10 (Q) and later a tap downloads at once; on older versions
 * Dexter first requests WRITE_EXTERNAL_STORAGE and the download starts only once that is granted.
 */
package app.torledor.ui2

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsTracker
import app.binding.TelepedaggipvYourDocumentsBinding
import app.core2.BaseFragment
import app.core2.ContinuePermissionListener
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import it.nornevel.move.R
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDocumentModel
import it.nornevel.move.widget.Toolbar
import java.util.HashMap
import torledor.offers.ContractDocumentsViewModel
import torledor.offers.TelepedaggiAfterSalesViewModel
import torledor.postvendita.ui.DocumentListAdapter
import torledor.postvendita.ui.DocumentPagingAdapter

open class DocumentsFragment : BaseFragment(), DocumentPagingAdapter.DocumentClickListener, DocumentListAdapter.DocumentClickListener {

    /** The history list's paging adapter, made by DocumentListObserver kind 0. */
    @JvmField
    var storicDocPagingAdapter: DocumentPagingAdapter? = null

    /**
     * Held on the fragment, not on its view, so a recreated view on the same fragment instance
     * does not track the page again; only resetState sets it back to false.
     */
    var hasLoaded: Boolean = false

    /**
     * Scoped to the activity, so every fragment of that activity that uses activityViewModels for
     * this type gets the same instance.
     */
    val documentsViewModel: TelepedaggiAfterSalesViewModel by activityViewModels()

    /**
     * Scoped to this fragment alone and cleared with it.
     */
    val resourceViewModel: ContractDocumentsViewModel by viewModels()

    /** The names DocumentListObserver reads: the documents' view model and the activity's loading state. */
    fun getViewModel(): ContractDocumentsViewModel = resourceViewModel

    fun getStateViewModel(): TelepedaggiAfterSalesViewModel = documentsViewModel

    override fun getToolbarType(): Toolbar.ToolbarType =
        Toolbar.default(R.string.torledor_post_vendita_profilo_torledor_documenti_navbar)

    /**
     * Called from either adapter's click listener with the tapped item and its position; a null
     * title, documentId or tipology is turned into an empty string before use.
     */
    override fun onDocumentClick(item: TelepedaggiContractDocumentModel, position: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val context: Context? = requireContext()
            val title = item.title ?: ""
            val documentId = item.documentId ?: ""
            // Extra analytics parameters: the document id, and the item's title sent as its type;
            // the position travels separately, so position 2 is sent as "pos2".
            val map = HashMap<String, String>()
            map["document_id"] = documentId
            map["document_type"] = title
            if (context != null) {
                AnalyticsTracker.getInstance().trackAction(
                    context,
                    "download documenti",
                    "tap",
                    "download",
                    "",
                    "button|download",
                    "mainpage",
                    "telepedaggi_32",
                    "pos$position",
                    map
                )
            }
            // This branch never asks for storage permission; the LiveData result goes to a
            // DocumentListObserver of kind 5, bound to the view lifecycle so it stops when the
            // view is destroyed.
            documentsViewModel.downloadDocument(
                this,
                item.tipology ?: "",
                item.documentId ?: "",
                item.title ?: ""
            ).observe(viewLifecycleOwner, DocumentListObserver(this, 5))
        } else {
            // Before Android 10 the download waits for WRITE_EXTERNAL_STORAGE; a denial runs only
            // the base listener's handling, so nothing is downloaded and no analytics action is
            // sent.
            val activity = requireActivity()
            val permissionListener = object : ContinuePermissionListener() {
                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    super.onPermissionDenied(response)
                }

                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    super.onPermissionGranted(response)
                    // The result is observed with DocumentDownloadObserver, which also receives
                    // the item and its position, unlike the DocumentListObserver used on the
                    // newer-version path.
                    documentsViewModel.downloadDocument(
                        this@DocumentsFragment,
                        item.tipology ?: "",
                        item.documentId ?: "",
                        item.title ?: ""
                    ).observe(viewLifecycleOwner, DocumentDownloadObserver(this@DocumentsFragment, item, position, 1))
                }
            }
            // Dexter checks the permission, prompting the user if needed, and reports the outcome
            // to permissionListener.
            Dexter.withContext(activity)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(permissionListener)
                .check()
        }
    }

    fun resetState() {
        hasLoaded = false
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ViewBinding {
        return TelepedaggipvYourDocumentsBinding.inflate(inflater, parent, attach)
    }

    fun getScreenType(): Int {
        return 1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request is made before observing; LiveData still hands its latest value to the
        // observer once it becomes active, so a fast result is not lost.
        resourceViewModel.getDocuments(this)
        resourceViewModel.documentsLiveData.observe(viewLifecycleOwner, DocumentListObserver(this, 0))
        // Track the page only once until the state is reset
        if (!hasLoaded) {
            hasLoaded = true
            val context = requireContext()
            AnalyticsTracker.getInstance().trackPage(context, this, documentsViewModel.getAnalyticsAccountParams())
        }
    }

    /**
     * Same screen name as the one sent with the download analytics action.
     */
    override fun getScreenName(): String {
        return "telepedaggi_32"
    }

    companion object {

        // Canonical name of the companion object itself
        @JvmField
        val TAG: String = this.javaClass.canonicalName ?: ""
    }
}
