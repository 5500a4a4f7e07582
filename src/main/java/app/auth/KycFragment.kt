package app.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.binding.WebNavBinding
import app.core2.BaseFragment
import app.kyc.KycViewModel
import it.nornevel.move.R
import it.nornevel.move.widget.NavBar
import it.nornevel.move.widget.Toolbar

/**
 * Strong authentication: the document-recognition page of the identity check, in a web view. The
 * page ends on its exit address (KycWebViewClient), then the user is reloaded and the flow ends.
 */
class KycFragment : BaseFragment() {

    @JvmField
    val viewModel = viewModels<KycViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        val root = inflater.inflate(R.layout.fragment_kyc, container, attachToRoot)
        return WebNavBinding(root as ConstraintLayout, root.findViewById<NavBar>(R.id.kyc_nav_bar), root.findViewById<WebView>(R.id.kyc_web_view))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireBinding() as WebNavBinding
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = KycWebViewClient(this)
        binding.navBar.setOnIconStartClickListener { MandatoryDataClickAction(this).invoke(it) }
        viewModel.value.startRecognition(this).observe(viewLifecycleOwner, KycObserver(this, 0))
    }

    override fun getToolbarType(): Toolbar.ToolbarType = Toolbar.ToolbarType.HIDDEN

    override fun getScreenName(): String = "kyc"

    companion object {
        const val TAG = "KycFragment"
    }
}
