package app.torledor.ui2

import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.core2.BaseFragment
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.nornevel.move.R
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSegnalationFileModel
import it.nornevel.move.widget.Toolbar
import timber.log.Timber
import torledor.offers.SignalFilesViewModel
import torledor.offers.TelepedaggiAfterSalesViewModel

/**
 * Adds documents to an open claim. TorledorClickHandler opens it from the claim with TICKET_ID and
 * DOC_SIZE_KEY (the attachments the claim already has). Photos (camera) and files (document
 * picker) gather in the view model's selectedFiles and are sent together (ActionClickListener2
 * kinds 0-3); DispatchingObserver kind 16 confirms the upload and goes back to the claims.
 */
class AddDocumentFragment : BaseFragment() {

    val viewModel: SignalFilesViewModel by viewModels()

    @JvmField
    val sharedViewModel = activityViewModels<TelepedaggiAfterSalesViewModel>()

    override fun getToolbarType(): Toolbar.ToolbarType = Toolbar.default(R.string.tlpd_add_document_title)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_tlpd_claim_add_document, container, attachToRoot)
        return ViewBinding { view }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.addDocumentCameraButton).setOnClickListener(ActionClickListener2(this, 0))
        view.findViewById<Button>(R.id.addDocumentFileButton).setOnClickListener(ActionClickListener2(this, 1))
        view.findViewById<Button>(R.id.addDocumentCancelButton).setOnClickListener(ActionClickListener2(this, 2))
        view.findViewById<Button>(R.id.addDocumentSendButton).setOnClickListener(ActionClickListener2(this, 3))
        showFiles()
    }

    /** Each picked file (NavigableFragment hands on the picker's result) joins the list, numbered after the claim's existing attachments. */
    override fun onRequestPictureResult(requestCode: Int, pickedFile: ArrayList<Uri>?) {
        val uris = pickedFile ?: return
        val resolver = requireContext().contentResolver
        val first = (arguments?.getInt("DOC_SIZE_KEY") ?: 0) + viewModel.selectedFiles.size + 1
        viewModel.disposables.add(Single.fromCallable {
            uris.mapNotNull { uri ->
                runCatching { resolver.openInputStream(uri)!!.use { it.readBytes() } }
                    .onFailure { Timber.e(it) }.getOrNull()?.let { uri to it }
            }.mapIndexed { i, (uri, bytes) ->
                val id = (first + i).toString()
                val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                    if (it.moveToFirst()) it.getString(0) else null
                } ?: "Allegato_$id"
                TelepedaggiPVSegnalationFileModel(Base64.encodeToString(bytes, Base64.NO_WRAP), id, name, uri,
                    bytes.size / 1024L)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ files ->
            viewModel.selectedFiles.addAll(files)
            viewModel.files.value = viewModel.selectedFiles
            showFiles()
        }, { Timber.e(it) }))
    }

    /** The chosen files by name; sending needs at least one. */
    private fun showFiles() {
        val root = view ?: return
        root.findViewById<TextView>(R.id.addDocumentFilesText).text =
            viewModel.selectedFiles.joinToString("\n") { it.nomeFile.orEmpty() }
        root.findViewById<Button>(R.id.addDocumentSendButton).isEnabled = viewModel.selectedFiles.isNotEmpty()
    }

    companion object {
        /** The picker's request code for the claim's documents. */
        const val DEFAULT_CODE = 0
    }
}
