/*
 * Hosts the payment screens and drives navigation through a shared event stream. Incoming intents
 * carry an action string inside a forward bundle, which is turned into a NavigationEvent and
 * posted. Each event from NavEventHub is passed to a PaymentsNavigator, which reacts to it.
 * Results from the mandatory-data flow are forwarded to a navigator as well.
 */
package it.nornevel.move.core.payments

import app.nav.event.NavEventBundleKt.clearForwardBundle
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.core2.BaseBindingActivity
import androidx.viewbinding.ViewBinding
import app.binding.FrameBinding
import app.beltano.BeltanoScannerFragment
import it.nornevel.move.R
import java.util.Objects
import app.nav.event.NavEventHub
import app.nav.event.NavigationEvent
import app.observers.PagoPAScannerFragment
import app.payments.navigation.PaymentsNavigator
import it.nornevel.move.core.constants.ActivityResultConstants
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions

class PaymentsActivity : BaseBindingActivity<ViewBinding>() {

    /**
     * Only results with BACK_FROM_MANDATORY_DATA_FLOW_RESULT whose extras contain RELOAD_USER
     * reach the navigator. Any other result code, a result with no data, or a missing key is
     * ignored.
     */
    @JvmField val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == ActivityResultConstants.BACK_FROM_MANDATORY_DATA_FLOW_RESULT) {
                result.data?.extras?.apply {
                    if (containsKey(ActivityResultConstants.RELOAD_USER)) {
                        PaymentsNavigator(this@PaymentsActivity, REQUEST_CODE).onActivityResult(result)
                    }
                }
            }
        }

    companion object {
        const val REQUEST_CODE = 0
    }

    override fun handleIntent(intent: Intent?) {
        // setIntent makes getIntent return the intent now being handled instead of the one that
        // first launched the activity.
        setIntent(intent)
        intent
            ?.getBundleExtra("BUNDLE_FORWARD_KEY")
            ?.getString("NAV_EVENT_ACTION")
            ?.also {
                // Each of the three known actions clears the forward bundle and then posts its
                // matching event. Any other string, or a missing bundle or key, does nothing.
                when (it) {
                    "NAV_ACTION_BOLLO" -> {
                        clearForwardBundle(this)
                        postNavEvent(NavigationEvent.PaymentsActivityBollo)
                    }

                    "NAV_ACTION_BELTANO" -> {
                        clearForwardBundle(this)
                        postNavEvent(NavigationEvent.PaymentsActivityBeltanoScanner)
                    }

                    "NAV_ACTION_PAGOPA" -> {
                        clearForwardBundle(this)
                        postNavEvent(NavigationEvent.PaymentsActivityPagoPaScanner)
                    }
                }
            }
    }

    override fun onBackPressed() {
        // If no fragment is current, a back press does nothing at all, not even the default
        // handling. The three scanner and payment entry tags close the whole activity rather than
        // stepping back.
        val fragment = getCurrentFragment()
        if (fragment != null) {
            when (fragment.tag) {
                "BolloFragment" -> this.finish()
                BeltanoScannerFragment.TAG -> this.finish()
                PagoPAScannerFragment.TAG -> this.finish()
                else -> super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launch intent is passed through onNewIntent, so it takes the same path as intents
        // that arrive later.
        onNewIntent(intent)
    }

    override fun createEventListener(): Disposable {
        // Runs the handler for each navigation event, then subscribes to the stream
        return NavEventHub.eventStream
            .doOnNext(PaymentsNavigator(this, REQUEST_CODE)).subscribe()
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.activity_payments, null, false)
        // If the layout inflates to null, this throws a NullPointerException with the message
        // "rootView". The cast on the next line throws if the root view is not a FrameLayout.
        Objects.requireNonNull(view, "rootView")
        val root = view as FrameLayout
        return FrameBinding(root, root, 0)
    }
}
