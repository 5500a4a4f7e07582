/*
 * Hosts the authorization web screen for a payment and is started through AuthorizeContract. The
 * contract packs an AuthorizeData into the extras of an explicit intent. onCreate reads those
 * extras back, rejects a missing alias, service, amount or nonce request ID, and shows
 * AuthorizeWebViewFragment with them in mobContainer. The caller receives the RESULT_NONCE string
 * extra of the returned intent, or null when there is none.
 */
package it.nornevel.move.core.common.authorize.ui

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import authorize.AuthorizeWebViewFragment
import app.core2.BaseBindingActivity
import it.nornevel.move.R
import app.binding.ActivityAuthorizePsd2Binding
import app.nav.event.NavEventHub
import app.dialog.LiveDataObserver
import timber.log.Timber
import app.viewmodel.EventViewModel

internal class AuthorizePSD2Activity : BaseBindingActivity<ViewBinding>() {

    /**
     * Scoped to this activity by viewModels, so it outlives configuration changes.
     */
    private val viewModel by viewModels<EventViewModel>()

    /**
     * Back closes the whole activity at once instead of popping the web fragment off the back
     * stack.
     */
    override fun onBackPressed() {
        finish()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If any of the four required extras is absent, IllegalArgumentException is thrown here,
        // so the activity fails during creation and never shows the fragment.
        val paymentMethodAlias = (intent.getStringExtra(EXTRA_PAYMENT_METHOD_ALIAS)
            ?: throw IllegalArgumentException("payment method alias not provided"))
        val serviceName = (intent.getStringExtra(EXTRA_PAYMENT_SERVICE)
            ?: throw IllegalArgumentException("service name not provided"))
        val amount = (intent.getStringExtra(EXTRA_PAYMENT_AMOUNT)
            ?: throw IllegalArgumentException("amount not provided"))
        val nonceRequestId =
            (intent.getStringExtra(EXTRA_PAYMENT_NONCE_REQUEST_ID) ?: throw IllegalArgumentException(
                "nonce request not provided"
            ))
        // Optional: a missing billing address reaches the fragment as null.
        val billingAddressId = intent.getStringExtra(EXTRA_PAYMENT_METHOD_BILLING_ADDRESS)

        val fragment = AuthorizeWebViewFragment.newInstance(paymentMethodAlias, serviceName, amount, nonceRequestId, billingAddressId)

        try {
            val fragmentTag = AuthorizeWebViewFragment.TAG
            supportFragmentManager.popBackStackImmediate(fragmentTag, 1)
            val ft = supportFragmentManager.beginTransaction()
            ft.replace(R.id.mobContainer, fragment, fragmentTag)
            ft.addToBackStack(null)
            ft.commit()
        } catch (exception: Exception) {
            Timber.e(exception)
        }
        // resultEvent is observed only after the fragment transaction is committed, and the
        // observation follows this activity's lifecycle.
        viewModel.resultEvent.observe(this, LiveDataObserver(this))
    }

    override fun createEventListener() = NavEventHub.eventStream.subscribe()

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding =
        ActivityAuthorizePsd2Binding.inflate(inflater)

    companion object {
        const val EXTRA_PAYMENT_METHOD_ALIAS = "it.nornevel.mobility.AuthorizePSD2_EXTRA_PAYMENT_METHOD_ALIAS"
        const val EXTRA_PAYMENT_SERVICE = "it.nornevel.mobility.AuthorizePSD2_EXTRA_PAYMENT_SERVICE"
        const val EXTRA_PAYMENT_AMOUNT = "it.nornevel.mobility.AuthorizePSD2_EXTRA_PAYMENT_AMOUNT"
        const val EXTRA_PAYMENT_NONCE_REQUEST_ID = "it.nornevel.mobility.AuthorizePSD2_EXTRA_PAYMENT_NONCE_REQUEST_ID"
        const val EXTRA_PAYMENT_METHOD_BILLING_ADDRESS = "it.nornevel.mobility.AuthorizePSD2_EXTRA_PAYMENT_METHOD_BILLING_ADDRESS"
        const val RESULT_NONCE = "it.nornevel.mobility.AuthorizePSD2_RESULT_NONCE"
    }

    class AuthorizeContract : ActivityResultContract<AuthorizeData, String?>() {
        override fun createIntent(context: Context, input: AuthorizeData): Intent {
            // Destructuring follows AuthorizeData's constructor order, so reordering its
            // properties would silently swap the values here.
            val (paymentMethodAlias, serviceName, amount, nonceRequestId, billingAddressId) = input

            return Intent().apply {
                // An explicit component, so only this activity can receive the intent.
                component = ComponentName(context, AuthorizePSD2Activity::class.java)
                putExtra(
                    EXTRA_PAYMENT_METHOD_ALIAS,
                    paymentMethodAlias
                )
                putExtra(EXTRA_PAYMENT_SERVICE, serviceName)
                putExtra(EXTRA_PAYMENT_AMOUNT, amount)
                putExtra(EXTRA_PAYMENT_NONCE_REQUEST_ID, nonceRequestId)
                // The billing extra is left out entirely when it is null, and onCreate then reads
                // null for it.
                billingAddressId?.let {
                    putExtra(EXTRA_PAYMENT_METHOD_BILLING_ADDRESS, it)
                }
            }
        }

        /**
         * The result code is ignored: any returned intent that carries RESULT_NONCE yields the
         * nonce, and a missing intent or extra yields null.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): String? {
            return intent?.getStringExtra(RESULT_NONCE)
        }
    }

    data class AuthorizeData(
        val paymentMethodAlias: String,
        val serviceName: String,
        val amount: String,
        val nonceRequestId: String,
        val billingAddressId: String?
    )
}
