/*
 * Lets the user add a credit card through a web page shown in a WebView. onViewCreated reads the
 * first-payment-method flag from the arguments, installs a WebViewClient and sends an
 * add-payment-method request whose outcome URLs use a custom scheme. When the page redirects to
 * that scheme, the esito and num_contratto query parameters decide whether the screen finishes
 * through returnResult or closes. Both paths choose their action by the type of the host activity.
 */
package app.billing

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsTracker
import app.binding.WebBrowserBinding
import app.core2.BaseFragment
import app.dispatch.CacheClearTask
import extensions.toLiveData
import extensions.toLiveData as asObservable
import timber.log.Timber
import app.core2.SingleEvent
import app.nav.event.CreditCardAddedNavEventData
import app.nav.event.NavigationEvent
import app.observers.DispatchingObserver
import app.payment.CompositeViewModel
import app.payment.cache.PaymentMethodsRepository
import app.utils.Event
import com.EldaZa.us.mobility.network.model.AddPaymentMethodRequest
import it.nornevel.move.core.menu.MenuActivity
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity
import it.nornevel.move.widget.Toolbar

class AddCreditCardFragment : BaseFragment() {

    /**
     * Makes trackView report the screen once per fragment instance, even when the view is
     * recreated. resetScreenTracking clears it so the next onViewCreated reports again.
     */
    private var analyticsTracked = false
    val viewModel: CompositeViewModel by activityViewModels()
    /**
     * Set from the arguments in onViewCreated and stays false when there are none. It controls
     * both the extra bulletin fetch on success and the branch taken in returnResult.
     */
    private var firstPaymentMethod = false

    override fun getToolbarType(): Toolbar.ToolbarType = Toolbar.ToolbarType.HIDDEN

    fun resetScreenTracking() {
        analyticsTracked = false
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachViewToRoot: Boolean
    ): ViewBinding = WebBrowserBinding.inflate(inflater)

    override fun getScreenId() = "carte_3"

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding<WebBrowserBinding> {

            // How the screen closes depends on the host: the mandatory-data flow gets a close
            // event, the menu host navigates back, and any other activity gets a plain back press.
            // Nothing happens if the fragment is detached.
            navBar.setOnIconEndClickListener {
                activity?.let {
                    when (it) {
                        is MissingMandatoryDataActivity -> {
                            postNavEvent(NavigationEvent.CloseMissingMandatoryData)
                        }
                        is MenuActivity -> {
                            it.navigateBack()
                        }
                        else -> {
                            requireActivity().onBackPressed()
                        }
                    }
                }
            }

            arguments?.let {
                firstPaymentMethod = it.getBoolean(ArgFirstPaymentMethod)
            }
            webView.settings.javaScriptEnabled = true
            webView.webChromeClient = WebChromeClient()

            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    url: String?
                ): Boolean {
                    Timber.d("shouldOverrideUrlLoading (deprecated) $url")
                    // Any URL with the custom scheme returns true whatever its esito, so the
                    // WebView never loads it. Other URLs go to the default handling in the else
                    // branch.
                    return if (url?.startsWith("exampleapp://")!!) {
                        // Either value is null when its parameter is absent. A missing esito makes
                        // the whole block do nothing, but the URL is still consumed.
                        val esitoValue = Uri.parse(url).getQueryParameter("esito")
                        val codiceUnivoco = Uri.parse(url).getQueryParameter("num_contratto")

                        esitoValue?.let {
                            when (esitoValue) {
                                "OK" -> {
                                    if (firstPaymentMethod) {
                                        // primo metodo di pagamento: recupero il beltano del contratto
                                        codiceUnivoco?.let {
                                            // The fetch only starts while the view exists, because
                                            // its result is observed with viewLifecycleOwner. With
                                            // code "123" and a view, fetchBulletin("123") runs and
                                            // returnResult("123") follows when the LiveData emits.
                                            // With a null code the let is skipped and
                                            // returnResult(null) runs. With a code but no view,
                                            // the let yields Unit, so neither path runs.
                                            if (this@AddCreditCardFragment.view != null) {
                                                PaymentMethodsRepository.fetchBulletin(codiceUnivoco)
                                                    .toLiveData(this@AddCreditCardFragment)
                                                    .observe(viewLifecycleOwner) { returnResult(codiceUnivoco) }
                                            }
                                        } ?: returnResult(null)
                                    } else {
                                        // This is not the first method, so no bulletin is fetched
                                        // and the code, possibly null, is returned at once.
                                        returnResult(codiceUnivoco)
                                    }
                                }
                                "KO", "ERRORE", "ANNULLO" -> {
                                    // Failed, errored or cancelled payments close the screen
                                    // through the host; any other host type leaves the screen
                                    // open. Unknown esito values are ignored.
                                    activity?.let {
                                        when (it) {
                                            is MissingMandatoryDataActivity -> it.onPaymentMethodCancelled()
                                            is MenuActivity -> it.navigateBack()
                                            else -> {}
                                        }
                                    }
                                }
                                else -> {}
                            }
                        }
                        true
                    } else {
                        super.shouldOverrideUrlLoading(view, url)
                    }
                }
            }

            // l'esito della transazione torna tramite redirect intercettato dalla WebView
            val request = AddPaymentMethodRequest().apply {
                metodiPagamentoPreferito = false
                tipoPagamento = "CC"
                urlEsitoServer = ""
                // Both the transaction outcome and the blocked outcome redirect to the scheme URL
                // that the WebViewClient above intercepts.
                urlEsitoTransazione = "exampleapp://tokenize"
                urlEsitoBloccato = "exampleapp://tokenize"
            }

            // Sent on every onViewCreated. The cache-clear task runs on completion, and each
            // result is wrapped in SingleEvent before DispatchingObserver receives it, bound to
            // the view lifecycle.
            PaymentMethodsRepository.api.api.addPaymentMethod(request)
                    .doOnComplete(CacheClearTask.CLEAR_STATUS)
                .map { SingleEvent(it) }
                .asObservable(this@AddCreditCardFragment)
                .observe(viewLifecycleOwner, DispatchingObserver(this@AddCreditCardFragment))

            if (!analyticsTracked) {
                analyticsTracked = true
                AnalyticsTracker.instance!!.trackView(requireContext(), this@AddCreditCardFragment, null)
            }
        }
    }

    private fun returnResult(codiceUnivoco: String?) {
        // The host check comes first, so the mandatory-data flow always posts PaymentMethodAdded
        // with true, even when firstPaymentMethod is false. Elsewhere, a first method sets
        // paymentMethodUpdated on the shared view model and pops back to PaymentCardsFragment. Any
        // other case posts PaymentMethodAdded with false.
        if (requireActivity() is MissingMandatoryDataActivity) {
            postNavEvent(NavigationEvent.PaymentMethodAdded(CreditCardAddedNavEventData(true, codiceUnivoco)))
        } else if (firstPaymentMethod){
            viewModel.paymentMethodUpdated.value = Event(true)
            popToFragment("PaymentCardsFragment")
        } else {
            postNavEvent(NavigationEvent.PaymentMethodAdded(CreditCardAddedNavEventData(false, codiceUnivoco)))
        }
    }


    companion object {

        private const val ArgFirstPaymentMethod = "ArgFirstPaymentMethod"

        /** The tag the mandatory-data flow shows this screen under (ShowAddCreditCardAction). */
        const val TAG = "AddCreditCardFragment"

        @JvmStatic
        fun newInstance(firstPaymentMethod: Boolean) = AddCreditCardFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ArgFirstPaymentMethod, firstPaymentMethod)
            }

        }
    }

}
