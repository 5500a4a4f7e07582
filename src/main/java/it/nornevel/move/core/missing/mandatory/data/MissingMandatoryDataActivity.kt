/*
 * Hosts the flow that gathers missing mandatory data: on creation it obtains a MandatoryDataHolder
 * view model and turns the launching intent's forward bundle into a navigation event posted on
 * NavEventHub. MandatoryDataNavigator instances subscribed to the hub's step and event streams
 * receive those events. The view model's pages (fragment tags) and events lists are the state
 * shared with that navigator; back handling and scheduleDelayedCallback both edit them. The flow
 * leaves through cancelAndFinish or reloadAndFinish, each setting a distinct result and extra for
 * the caller.
 */
package it.nornevel.move.core.missing.mandatory.data

import app.nav.event.NavEventBundleKt.clearForwardBundle
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.auth.AuthEvent
import app.core2.BaseBindingActivity
import app.billing.AddCreditCardFragment
import app.fragments.tabs.DataEnrichmentPrivacyFragment
import it.nornevel.move.R
import java.util.Timer
import java.util.TimerTask
import app.auth.KycFragment
import missing.data.actions.MandatoryDataNavigator
import app.enrichment.MandatoryDataHolder
import app.nav.event.MandatoryStepList
import app.nav.event.MissingMandatoryDataFlowNavEventData
import app.nav.event.NavEventData
import app.nav.event.NavEventHub
import app.nav.event.NavigationEvent
import app.registration.RegistrationCompletedFragment
import ui.registration.DetailFragment
import ui.registration.ScreenFragment
import app.fragments.factory.VehicleFormFragment
import io.reactivex.disposables.Disposable
import timber.log.Timber
import io.reactivex.internal.functions.Functions

class MissingMandatoryDataActivity : BaseBindingActivity<it.nornevel.move.databinding.ActivityMissingMandatoryDataBinding>(), MandatoryDataHost {
    /**
     * Null until onCreate assigns it, which is why every reader goes through a safe call.
     */
    @JvmField var viewModel: MandatoryDataHolder? = null

    companion object {
        /** The result code of a launcher that gave none (MandatoryDataNavigator reads it, as OnBoardingNavigator does OnBoardingActivity's). */
        const val NO_RESULT = 0
    }

    override fun inflateBinding(inflater: LayoutInflater): it.nornevel.move.databinding.ActivityMissingMandatoryDataBinding {
        return it.nornevel.move.databinding.ActivityMissingMandatoryDataBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[MandatoryDataHolder::class.java]
        // Sends the launching intent through onNewIntent, so the first intent and later ones take
        // the same path.
        onNewIntent(intent)
    }

    override fun handleIntent(intent: Intent?) {
                // Stores the intent so getIntent returns this one; with no forward bundle the rest
                // of the method does nothing.
                setIntent(intent)

        // NAV_EVENT_ACTION picks the first screen, and every branch clears the forward bundle
        // first. An unknown or missing action falls through to MissingMandatoryDataStart, while
        // the two named actions post nothing when NAV_EVENT_DATA is absent.
        intent?.getBundleExtra("BUNDLE_FORWARD_KEY")?.let { info ->
            when(info.getString("NAV_EVENT_ACTION")) {
                "NAV_ACTION_DISAMBIGUATION" -> {
                    clearForwardBundle(this)
                    info.getParcelable<MissingMandatoryDataFlowNavEventData>("NAV_EVENT_DATA")?.let { data ->
                        postNavEvent(NavigationEvent.AuthDisambiguationWall(data))
                    }
                }

                "NAV_ACTION_BULLETS_FRAGMENT" -> {
                    clearForwardBundle(this)
                    info.getParcelable<MissingMandatoryDataFlowNavEventData>("NAV_EVENT_DATA")?.let { data ->
                        postNavEvent(NavigationEvent.MandatoryBulletsPage(data))
                    }
                }

                else -> {
                    clearForwardBundle(this)
                    postNavEvent(NavigationEvent.MissingMandatoryDataStart)
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back is ignored when no fragment is current; otherwise the current fragment's tag
        // decides.
        val currentFragment = getCurrentFragment() ?: return
        val currentTag = currentFragment.tag
        when(currentTag) {
            DetailFragment.TAG -> {
                Timber.d("AuthenticationBivioFragment: back disabled")
            }

            ScreenFragment.TAG -> {
                // True when data is null or the user is logged in, so only a known logged-out user
                // can go back here.
                if ((currentFragment as ScreenFragment).data?.isUserLogged != false) {
                    Timber.d("BulletsFragment: getData() == null or user is logged, back disabled")
                } else {
                    super.onBackPressed()
                }
            }

            KycFragment.TAG, RegistrationCompletedFragment.TAG, VehicleFormFragment.logTag, AddCreditCardFragment.TAG -> {

                Timber.d("back disabled")
            }

            DataEnrichmentPrivacyFragment.TAG -> {
                // True only when the first recorded page exists and is not the privacy page
                // itself; a null view model or an empty pages list gives false, and the flow is
                // cancelled.
                val canPop = viewModel?.pages?.getOrNull(0)?.let { firstPage ->
                    viewModel != null && viewModel?.pages != null && firstPage != null && firstPage != DataEnrichmentPrivacyFragment.TAG
                } ?: false
                when(canPop) {
                    true -> {
                        viewModel?.apply {
                            val event = AuthEvent.Event
                            // Put the step back at its original position, or at the end if that is past the list
                            val shouldInsertAt = stepEvents.indexOfFirst { it == event }
                            // Clamps the index to the end of the list: with the step at index 3 in
                            // stepEvents and two items in events, it is added at index 2.
                            val secured = if (shouldInsertAt > events.size - 1) events.size else shouldInsertAt
                            events.add(secured, event)
                        }
                        // Drops the privacy tag before popping, so the recorded pages no longer
                        // include the screen being left.
                        viewModel?.pages?.remove(DataEnrichmentPrivacyFragment.TAG)
                        super.onBackPressed()
                    }

                    else -> {
                        cancelAndFinish()
                    }
                }
            }

            else -> {
                // At the root screen the activity closes without setting a result.
                if (isAtRootScreen()) {
                    finish()
                } else {
                    super.onBackPressed()
                }
            }
        }
    }

    fun isPending(): Boolean {
        // Reports false while the view model has not been created yet.
        return viewModel?.isPending ?: false
    }

    fun setPending(value: Boolean) {
        viewModel?.isPending = value
    }

    /**
     * Subscribes a mode 1 MandatoryDataNavigator to every navigation event; the returned
     * Disposable is what stops it.
     */
    public override fun createEventListener(): Disposable {
        return NavEventHub.eventStream
            .doOnNext(MandatoryDataNavigator(this, 1)).subscribe()
    }

    /**
     * A mode 0 navigator listens to the step stream instead.
     */
    public override fun getInitialEventListener(): Disposable {
        return NavEventHub.stepStream
            .doOnNext(MandatoryDataNavigator(this, 0)).subscribe()
    }

    /**
     * Accepts either a flow payload, whose steps array is turned into a list, or a
     * MandatoryStepList; both append to the view model's steps, and any other type is ignored.
     */
    fun handleEvent(data: NavEventData?) {
        (data as? MissingMandatoryDataFlowNavEventData)?.let { flow ->
            viewModel?.addSteps(flow.steps.toList())
        }

        (data as? MandatoryStepList)?.mandatoryStepList?.let {
            viewModel?.addSteps(it)
        }
    }

    override fun cancelAndFinish() {
        val i = Intent().apply {
            putExtra("CANCELED", "CANCELED")
        }
        // The CANCELED extra lets the caller tell this exit apart from a plain finish, which also
        // reports RESULT_CANCELED but carries no data.
        setResult(RESULT_CANCELED, i)
        finish()

        // Replaces the exit animation with a slide-out, applied right after finish.
        overridePendingTransition(0, R.anim.slide_out)
    }

    /** The card page was abandoned ("ANNULLO"): asks whether to leave the flow (MandatoryDataNavigator's cancel dialog). */
    fun onPaymentMethodCancelled() {
        postNavEvent(NavigationEvent.CancelMandatoryDataFlow)
    }

    fun reloadAndFinish() {
        val i = Intent().apply {
            putExtra("RELOAD_USER", "RELOAD_USER")
        }
        // RESULT_FIRST_USER together with the RELOAD_USER extra sets this exit apart from a
        // cancel.
        setResult(RESULT_FIRST_USER, i)
        finish()

        overridePendingTransition(0, R.anim.slide_out)
    }

    fun scheduleDelayedCallback(callback: () -> Unit) {
        // Pops back to the first recorded page, including it, which unwinds the flow's whole stack
        // before all pages are forgotten.
        viewModel?.pages?.getOrNull(0)?.let {
            supportFragmentManager.findFragmentByTag(it)?.let { fragment ->
                supportFragmentManager.popBackStack(fragment.tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }

        viewModel?.pages?.clear()

        // Uses a non-daemon timer with a 500 ms delay. The task cancels the timer after its single
        // run so the timer thread ends, and it posts the callback to the UI thread because
        // TimerTask runs on the timer's own thread.
        Timer(
            "Missing mandatory data timer",
            false
        ).also { timer ->
            timer.schedule(object : TimerTask() {
                override fun run() {
                    timer.cancel()
                    runOnUiThread {
                        callback()
                    }
                }
            }, 500L)
        }
    }
}
