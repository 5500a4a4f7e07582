/*
 * Hosts the refueling screens in the single mobContainer view and swaps fragments there as
 * navigation actions arrive. Launch intents and finished-refill silent pushes are turned into
 * NavigationEvents through postNavEvent, while createEventListener subscribes a RefuelingNavigator
 * to NavEventHub.eventStream. navigate maps each action string to a fragment transaction. Back
 * presses are intercepted to close the screen from ParkingFragment or to step back inside the
 * detail flow. Two result launchers are registered as fields, and each passes its result to its
 * own RefuelingNavigator.
 */
package it.nornevel.move.core.refueling

import app.nav.event.NavEventBundleKt.clearForwardBundle
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.core2.BaseBindingActivity
import app.binding.ConstraintBinding
import app.refueling2.ParkingFragment
import app.refueling2.RefuelingAuthorizedFragment
import app.refueling2.RefuelingDetailFragment
import app.refueling2.RefuelingDoneFragment
import app.refueling2.RefuelingListFragment
import app.refueling2.RefuelingPaymentFragment as RefuelingPaymentMethodFragment
import app.refueling2.RefuelingPaymentRecapFragment
import it.nornevel.move.R
import it.nornevel.move.core.push.model.PushModel
import it.nornevel.move.core.refueling.model.RefuelingPushContentModel
import timber.log.Timber
import app.nav.event.NavEventData
import app.nav.event.NavEventHub
import app.nav.event.NavigationEvent
import app.nav.event.RefuelingDetailNavEventData
import app.nav.event.RefuelingDoneNavEventData
import app.nav.event.RefuelingListNavEventData
import app.nav.event.RefuelingOnGoingNavEventData
import app.nav.event.RefuelingPaymentNavEventData
import refueling.RefuelingNavigator
import ui.PreferencesHelper
import app.refueling3.RefuelingViewModel
import io.reactivex.internal.functions.Functions

class RefuelingActivity : BaseBindingActivity<ViewBinding>() {
    companion object {
        const val DEFAULT_RESULT: Int = 0
    }

    /**
     * Registered during construction, as the Activity Result API requires registration before the
     * activity is started; the RefuelingNavigator built with DEFAULT_RESULT receives the returned
     * result.
     */
    val reloadUserLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        RefuelingNavigator(this, DEFAULT_RESULT),
    )

    /**
     * Same pattern as reloadUserLauncher, but its RefuelingNavigator is built with 1, and the
     * event-stream subscriber uses 2, so each callback source gets its own navigator instance.
     */
    val checkInLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        RefuelingNavigator(this, 1),
    )

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        // Inflated with no parent, so the root view is not attached here; the base class decides
        // where it goes.
        val rootView = inflater.inflate(R.layout.activity_refueling,null,false)
        val id: Int = R.id.mobContainer
        val layout = ViewBindings.findChildViewById<FrameLayout>(rootView,id)
        // Fails fast with the resource name if the layout lacks mobContainer, because every
        // fragment transaction in navigate targets that id.
        if (layout == null) {
            val resourceName = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        } else {
            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
            val binding = ConstraintBinding(rootView as ConstraintLayout,layout,10)
            return binding
        }
    }

    override fun handlePushMessage(model: PushModel<*>?): Boolean {
        // Only silent pushes that carry a RefuelingPushContentModel are considered; anything else
        // returns false so other handlers can take it.
        if (model != null && model.content is RefuelingPushContentModel && model.silent) {
            val content = model.content as? RefuelingPushContentModel
            if (content?.isEventRefillFinished() == true) {
                (model.content as? RefuelingPushContentModel)?.let {
                    // Clears the stored in-progress refueling before showing the done screen.
                    PreferencesHelper.setRefuelingInProgress(this, null)
                    postNavEvent(
                        NavigationEvent.RefuelingActivityDone(
                            "NAV_ACTION_REFUELING_DONE",
                            RefuelingDoneNavEventData(
                                it
                            )
                        )
                    )
                }
                // Returning true marks the push as consumed; a refuelling push that is not a
                // finished refill still returns false.
                return true
            }
        }
        return false
    }

    /**
     * The onNext consumer is a RefuelingNavigator built with 2; no real error handler is passed.
     */
    override fun createEventListener() = NavEventHub.eventStream.subscribe(
        RefuelingNavigator(this, 2),
        Functions.ON_ERROR_MISSING,
        Functions.EMPTY_ACTION,
        Functions.emptyConsumer(),
    )

    override fun handleIntent(intent: Intent?) {
        // Stores the intent so later getIntent calls see this one and not the launch intent.
        setIntent(intent)
        val forwardBundle = intent?.getBundleExtra("BUNDLE_FORWARD_KEY")
        val data: NavEventData? = forwardBundle?.getParcelable("NAV_EVENT_DATA")
        val action = forwardBundle?.getString("NAV_EVENT_ACTION")
        // A missing bundle or action falls into the default branch, which opens the map.
        when (action) {
            "NAV_ACTION_REFUELING_AUTHORIZED" -> {
                // The forward bundle is cleared in every branch. If data is not the expected type,
                // nothing is posted after the clear.
                clearForwardBundle(this)
                (data as? RefuelingPaymentNavEventData)?.let {
                    postNavEvent(NavigationEvent.RefuelingActivityAuthorized("NAV_ACTION_REFUELING_AUTHORIZED", it))
                }
            }
            "NAV_ACTION_REFUELING_ON_GOING" -> {
                clearForwardBundle(this)
                (data as? RefuelingOnGoingNavEventData)?.let {
                    // The on-going action reuses the Authorized event type but keeps its own
                    // action string, so navigate still takes the on-going branch.
                    postNavEvent(NavigationEvent.RefuelingActivityAuthorized("NAV_ACTION_REFUELING_ON_GOING", it))
                }
            }
            else -> {
                clearForwardBundle(this)
                postNavEvent(NavigationEvent.RefuelingMap)
            }
        }
    }

    override fun onBackPressed() {
        val currentFragment = getCurrentFragment()
        // From the parking screen, back closes the whole activity without touching the back stack.
        if (currentFragment is ParkingFragment) {
            finish()
            return
        }
        var handled = false
        if (currentFragment is RefuelingDetailFragment) {
            // Steps back inside the detail flow instead of leaving the screen
            handled = when (currentFragment.viewModel.step.ordinal) {
                1, 2 -> {
                    currentFragment.viewModel.step = RefuelingViewModel.RefuelingStep.INTRO
                    currentFragment.refreshStep()
                    currentFragment.updateView()
                    true
                }
                3 -> {
                    currentFragment.pumpInfoShown = false
                    currentFragment.viewModel.step = RefuelingViewModel.RefuelingStep.PUMP
                    currentFragment.refreshStep()
                    currentFragment.updateView()
                    true
                }
                else -> false
            }
        }
        // A step handled inside the detail fragment consumes the press unless the fragment now on
        // top is the list.
        if (!handled || getCurrentFragment() is RefuelingListFragment) {
            super.onBackPressed()
        }
    }

    fun navigate(action: String, data: NavEventData) {
        when(action) {
            "NAV_ACTION_REFUELING_LIST" -> {
                // Each branch casts data with as, so data of the wrong subtype throws
                // ClassCastException here instead of being skipped.
                replaceFragmentWithBackStack(RefuelingListFragment.newInstance((data as RefuelingListNavEventData).item), RefuelingListFragment.TAG,R.id.mobContainer)
            }
            "NAV_ACTION_REFUELING_DETAIL" -> {
                replaceFragmentWithBackStack(RefuelingDetailFragment.newInstance((data as RefuelingDetailNavEventData).source,data.item), RefuelingDetailFragment.TAG,R.id.mobContainer)
            }
            "NAV_ACTION_REFUELING_PAYMENT_METHOD" -> {
                replaceFragmentWithBackStack(RefuelingPaymentMethodFragment.newInstance((data as RefuelingPaymentNavEventData).item), RefuelingPaymentMethodFragment.TAG,R.id.mobContainer)
            }
            "NAV_ACTION_REFUELING_PAYMENT_RECAP" -> {
                replaceFragmentWithBackStack(RefuelingPaymentRecapFragment.newInstance((data as RefuelingPaymentNavEventData).item), RefuelingPaymentRecapFragment.TAG,R.id.mobContainer)
            }
            "NAV_ACTION_REFUELING_AUTHORIZED" -> {
                // Authorized and on-going screens are added over the current fragment, which stays
                // underneath, and they use the same tag.
                addFragmentWithAnimation(RefuelingAuthorizedFragment.newInstance((data as RefuelingPaymentNavEventData).item), RefuelingAuthorizedFragment.TAG,R.id.mobContainer)
            }
            "NAV_ACTION_REFUELING_ON_GOING" -> {
                addFragmentWithAnimation(RefuelingAuthorizedFragment.newInstance((data as RefuelingOnGoingNavEventData).item), RefuelingAuthorizedFragment.TAG,R.id.mobContainer)
            }
            "NAV_ACTION_REFUELING_DONE" -> {
                replaceFragmentWithBackStack(RefuelingDoneFragment.newInstance((data as RefuelingDoneNavEventData).item), RefuelingDoneFragment.TAG,R.id.mobContainer)
            }
            else -> {
                // Unknown actions are only logged; the fragment stack is left as it is.
                Timber.d("ParkingActivity, $action not handled!")
            }
        }
    }

    // Drops any earlier instance with the same tag from the back stack before showing the fragment again
    private fun replaceFragmentWithBackStack(fragment: Fragment, tag: String, containerId: Int) {
        val fragmentManager: FragmentManager = supportFragmentManager
        try {
            val transaction = fragmentManager.beginTransaction()
            // Pops the entry for this tag and every entry above it at once. Example: with the
            // stack list, detail, payment, navigating to detail again leaves list with a single
            // new detail on top.
            fragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            transaction.replace(containerId, fragment, tag)
            transaction.addToBackStack(tag)
            // Commits even after state has been saved, so a transaction issued while the activity
            // is in the background may be lost on restore.
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    // Slides the fragment in on top of the current one
    private fun addFragmentWithAnimation(fragment: Fragment, tag: String, containerId: Int) {
        val fragmentManager: FragmentManager = supportFragmentManager
        try {
            val transaction = fragmentManager.beginTransaction()
            // The slide-in plays on enter and the slide-out on pop; zero means no animation for
            // the fragment underneath.
            transaction.setCustomAnimations(R.anim.slide_in, 0, 0, R.anim.slide_out)
            transaction.add(containerId, fragment, tag)
            transaction.addToBackStack(tag)
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes the launch intent to onNewIntent, so the first launch goes through the same
        // intent path as intents delivered later.
        onNewIntent(intent)
    }
}
