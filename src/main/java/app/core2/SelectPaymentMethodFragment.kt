/*
 * Base screen for choosing a stored payment card and authorizing a payment for a given amount
 * through AuthorizePSD2Activity. Subclasses supply the currency, amount, title, header and
 * subtitle, and receive the authorized nonce and the final transaction code. On view creation it
 * registers the authorize launcher, starts loading payment methods through the view model, and
 * wires the continue and add-card buttons. The view model's sessionId is saved and restored across
 * recreation, so a returning result pairs with the request that was sent.
 */
package app.core2

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.binding.SelectPaymentMethodBinding
import extensions.hide
import extensions.show
import app.observers.DispatchingObserver
import app.nav.event.AddCreditCardEventData
import app.nav.event.NavEventBundleKt.createForwardBundle
import app.payment.PaymentMethodsViewModel
import ui2.applyWindowInsets
import ui2.setFullscreen
import ui2.setLightStatusBars
import it.nornevel.move.core.BaseActivity
import it.nornevel.move.core.common.authorize.ui.AuthorizePSD2Activity
import it.nornevel.move.core.common.user.model.PaymentMethods
import it.nornevel.move.widget.Toolbar
import java.math.BigDecimal

abstract class SelectPaymentMethodFragment : BaseFragment() {

    abstract fun getCurrencyCode(): String

    abstract fun getAmount(): BigDecimal

    abstract fun getToolbarTitleResId(): Int

    abstract fun getHeaderText(): String

    open fun getSubtitle(): String? = null

    override fun getStepCount() = 1

    val viewModel by viewModels<PaymentMethodsViewModel>()

    /**
     * Assigned in onViewCreated, so the continue button can only launch after the view exists.
     */
    internal lateinit var authorizeLauncher: ActivityResultLauncher<AuthorizePSD2Activity.AuthorizeData>

    override fun getToolbarType(): Toolbar.ToolbarType = Toolbar.default(getToolbarTitleResId())

    /**
     * The add-card handler checks isInitialized, so reading the list before it is set counts as
     * having no cards.
     */
    lateinit var paymentMethods: List<PaymentMethods>

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding =
        SelectPaymentMethodBinding.inflate(inflater)

    override fun onSaveInstanceState(outState: Bundle) {
        // Keeps the request id across process or configuration recreation, because the authorize
        // result may arrive in a new fragment instance.
        outState.putString("SAVE_STATE_NONCE_REQUEST", viewModel.sessionId)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // On a first creation the bundle is null and the view model keeps its own sessionId.
        savedInstanceState?.getString("SAVE_STATE_NONCE_REQUEST")?.let {
            viewModel.sessionId = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null result, such as a cancelled authorization, is ignored, so paymentAuthorized runs
        // only with a nonce.
        authorizeLauncher = registerForActivityResult(AuthorizePSD2Activity.AuthorizeContract()) { xpayNonce ->
            xpayNonce?.let {
                paymentAuthorized(viewModel.sessionId, it)
            }
        }

        viewModel
            .loadPaymentMethods(this)
            .observe(viewLifecycleOwner, DispatchingObserver(this))

        (binding as SelectPaymentMethodBinding).apply {
            importValue.text = getHeaderText()
            buttonContinue.setOnClickListener {
                // The selected card alias, currency, plain-string amount (e.g. 12.50 rather than
                // 1.25E+1) and sessionId form the authorization request.
                authorizeLauncher.launch(
                    AuthorizePSD2Activity.AuthorizeData(getSelectedCardAlias(), getCurrencyCode(), getAmount().toPlainString(), viewModel.sessionId, getSubtitle())
                )
            }
            addPaymentMethodCta.setOnClickListener { v: View ->
                val paymentContactActivity =
                    session.paymentMethodsConstants.paymentMethodsContactActivity!!
                // The menu opens the card form over the cards from this action, as the cards screen's add does (no card yet: the first).
                val forward = createForwardBundle(requireActivity(), "NAV_ACTION_AGGIUNGI_CARTA", AddCreditCardEventData(!::paymentMethods.isInitialized || paymentMethods.isEmpty()))
                v.context.startActivity(Intent(v.context, paymentContactActivity).putExtras(forward))
            }
        }
    }

    fun showPaymentSuccess(txnCode: Any?) {
        (binding as SelectPaymentMethodBinding).apply {
            // Scrolls to the top so the success view starts in sight.
            parentScrollView.scrollTo(0, 0)
            paymentSuccessView.show()
            (activity as? BaseActivity)?.also {
                it.toolbar?.hide()
                it.setLightStatusBars(false)
                it.setFullscreen(true)
                root.applyWindowInsets(
                    top = true,
                )
            }
        }

        // onNonceReceived runs 2000 ms later on the main thread, leaving the success view on
        // screen before the subclass continues.
        Handler(Looper.getMainLooper()).postDelayed({
            onNonceReceived(txnCode)
        }, 2_000)
    }

    fun getSelectedCardAlias(): String {
        // Reads the card the slider currently shows.
        return (binding as SelectPaymentMethodBinding).paymentCardsSlider.currentCardItem.alias!!
    }

    abstract fun onNonceReceived(txnCode: Any?)

    abstract fun paymentAuthorized(nonceRequestId: String, xpayNonce: String)

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
