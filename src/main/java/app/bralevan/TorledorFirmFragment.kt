package app.bralevan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import app.binding.WebViewBinding
import app.core2.BaseFragment
import app.core2.SingleEvent
import app.observers.DispatchingObserver
import it.nornevel.move.core.torledor.model.TorledorUrlDataFirmModel
import it.nornevel.move.core.torledor.model.TorledorUrlLinkFeaModel

/**
 * The advanced electronic signature (FEA) page. It posts the signing form held in torledorUrlData
 * to the signing site, with the app's session cookies (DispatchingObserver), and hands the outcome
 * to the listener when the site sends it to the success or the failure address.
 */
open class TorledorFirmFragment : BaseFragment() {

    /** The screen that asked for the signature. */
    interface FirmListener {
        fun requestSignature()

        /** The signature failed; the message is shown as an error. */
        fun onSuccess(message: String)

        /** The signing site closed the page: the signature is done. */
        fun onCancelled(message: String?)

        fun resetErrorShown() {}

        fun clearDialogShown() {}
    }

    @JvmField
    var listener: FirmListener? = null

    lateinit var torledorUrlData: TorledorUrlDataFirmModel

    /** The signing page's address as the page to load, one event per open. */
    private val linkLiveData = MutableLiveData<SingleEvent<TorledorUrlLinkFeaModel>>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding =
        WebViewBinding.inflate(inflater, container, attachToRoot)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        val url = args?.getString(BUNDLE_KEY_URL).orEmpty()
        torledorUrlData = args?.getParcelable(BUNDLE_KEY_DATA) ?: TorledorUrlDataFirmModel()
        val webView = (requireBinding() as WebViewBinding).wvWebmodule
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = FirmWebViewClient(this)
        linkLiveData.observe(viewLifecycleOwner, DispatchingObserver(this))
        if (url.isNotEmpty()) {
            linkLiveData.value = SingleEvent(TorledorUrlLinkFeaModel(url, null))
        }
    }

    /** Closes the page and tells the listener how the signature ended; null address: not an outcome. */
    fun onPageAddress(address: String?): Boolean {
        val success = torledorUrlData.successUrl
        val failed = torledorUrlData.failedUrl
        val outcome = when {
            address == null -> return false
            !success.isNullOrEmpty() && address.startsWith(success) -> true
            !failed.isNullOrEmpty() && address.startsWith(failed) -> false
            else -> return false
        }
        val listener = listener
        parentFragmentManager.popBackStack()
        if (outcome) listener?.onCancelled(null) else listener?.onSuccess(address)
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener?.resetErrorShown()
        listener?.clearDialogShown()
    }

    class FirmWebViewClient(private val fragment: TorledorFirmFragment) : WebViewClient() {
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = fragment.onPageAddress(url)
    }

    companion object {
        const val BUNDLE_KEY_DATA = "BUNDLE_KEY_DATA"
        const val BUNDLE_KEY_URL = "BUNDLE_KEY_URL"
    }
}
