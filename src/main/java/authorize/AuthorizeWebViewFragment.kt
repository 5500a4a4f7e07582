package authorize

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import apis.GatewayApi
import app.core2.SingleEvent
import app.network.NetworkDefaults
import app.viewmodel.EventViewModel
import com.EldaZa.us.core.network.model.AuthorizePSD2Request
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Shows the bank's PSD2 authorization page for a payment method. The gateway answers the request
 * with the page; when the page sends the browser back to RETURN_URL, the nonce it carries is
 * posted to the activity's EventViewModel. A failed request posts a null nonce.
 */
class AuthorizeWebViewFragment : Fragment() {

    private val viewModel by activityViewModels<EventViewModel>()
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext())

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = view as WebView
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = onNavigation(url)
        }
        val args = requireArguments()
        val request = AuthorizePSD2Request().apply {
            paymentMethodKey = args.getString(ARG_PAYMENT_METHOD_ALIAS)
            paymentService = args.getString(ARG_PAYMENT_SERVICE)
            importo = args.getString(ARG_AMOUNT)
            nonceRequestId = args.getString(ARG_NONCE_REQUEST_ID)
            idBillingAdress = args.getString(ARG_BILLING_ADDRESS_ID)
            urlRisposta = RETURN_URL
        }
        disposables.add(
            (NetworkDefaults.defaultConfig.api as GatewayApi).authorizePSD2(request)
                .map { it.html.orEmpty() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { html -> webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null) },
                    { error ->
                        Timber.e(error)
                        viewModel.resultEvent.value = SingleEvent<String>(null)
                    }
                )
        )
    }

    /**
     * True, and the nonce posted, when the page returns to RETURN_URL; any other address loads.
     */
    fun onNavigation(url: String): Boolean {
        if (!url.startsWith(RETURN_URL)) return false
        viewModel.resultEvent.value = SingleEvent<String>(Uri.parse(url).getQueryParameter("nonce"))
        return true
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        const val TAG = "AuthorizeWebViewFragment"
        const val RETURN_URL = "https://mobility.example/psd2/esito"
        private const val ARG_PAYMENT_METHOD_ALIAS = "paymentMethodAlias"
        private const val ARG_PAYMENT_SERVICE = "paymentService"
        private const val ARG_AMOUNT = "amount"
        private const val ARG_NONCE_REQUEST_ID = "nonceRequestId"
        private const val ARG_BILLING_ADDRESS_ID = "billingAddressId"

        @JvmStatic
        fun newInstance(
            paymentMethodAlias: String,
            serviceName: String,
            amount: String,
            nonceRequestId: String,
            billingAddressId: String?
        ) = AuthorizeWebViewFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PAYMENT_METHOD_ALIAS, paymentMethodAlias)
                putString(ARG_PAYMENT_SERVICE, serviceName)
                putString(ARG_AMOUNT, amount)
                putString(ARG_NONCE_REQUEST_ID, nonceRequestId)
                putString(ARG_BILLING_ADDRESS_ID, billingAddressId)
            }
        }
    }
}
