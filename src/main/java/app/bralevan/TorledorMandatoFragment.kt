package app.bralevan

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import app.binding.WebViewBinding
import app.core2.BindingFragment

/**
 * The bank's page where the user signs the direct-debit mandate (the URL comes in URL_KEY). The
 * page ends the flow itself; when the user comes back from it the listener is told, and the caller
 * then asks the server for the mandate's outcome.
 */
class TorledorMandatoFragment : BindingFragment<WebViewBinding>() {

    interface MandatoListener {
        fun onActivationCompleted()
    }

    @JvmField
    var listener: MandatoListener? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): WebViewBinding = WebViewBinding.inflate(inflater, container, attachToRoot)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.wvWebmodule) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = WebViewClient()
            loadUrl(arguments?.getString("URL_KEY").orEmpty())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (activity?.isChangingConfigurations != true) {
            listener?.onActivationCompleted()
        }
    }
}
