package it.nornevel.move.core.menu

import app.nav.event.NavEventBundleKt.clearForwardBundle
import app.aboutus.AboutUsFragment
import app.account2.AccountFragment
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.assistance.AssistanceFragment
import assistance.AssistanceServiceFragment
import app.assistance.LiveAssistanceFragment
import app.core2.BaseBindingActivity
import app.binding.ActivityMenuBinding
import it.nornevel.move.widget.Toolbar
import app.nav.event.AssistanceNavEventData
import app.nav.event.NavEventHub
import app.nav.event.NavigationEvent
import app.billing.PaymentManagementFragment
import app.ui.settings.NotificationSettingsFragment
import app.fragments.factory.MyVehiclesFragment
import app.fragments.factory.VehicleFormFragment
import io.reactivex.disposables.Disposable

class MenuActivity : BaseBindingActivity<ViewBinding>() {

    fun onBackPressedSuper() {
         super.onBackPressed()
     }

    override fun handleIntent(intent: Intent?) {
        // Stores the new intent so later getIntent calls return it.
        setIntent(intent)

        // Only intents that carry a forward bundle trigger navigation. Others are ignored.
        intent?.getBundleExtra("BUNDLE_FORWARD_KEY")?.let { args ->
            when(args.getString("NAV_EVENT_ACTION")) {
                "NAV_ACTION_PROFILO" -> {
                    clearForwardBundle(this)
                    navigate(NavigationEvent.MenuEventOpenDetails)
                }

                "NAV_ACTION_ASSISTENZA" -> {
                    clearForwardBundle(this)
                    navigate(NavigationEvent.MenuEventOpenAssistanceFragment)
                }

                "NAV_ACTION_SETTING_NOTIFICHE" -> {
                    clearForwardBundle(this)
                    navigate(NavigationEvent.MenuEventOpenNotificationSettings)
                }

                "NAV_ACTION_VEICOLI" -> {
                    clearForwardBundle(this)
                    navigate(NavigationEvent.MenuEventOpenVehicles)
                }

                "NAV_ACTION_GESTIONE_PAGAMENTI" -> {
                    clearForwardBundle(this)
                    navigate(NavigationEvent.MenuEventOpenPaymentsFragment)
                }

                "NAV_ACTION_CHI_SIAMO" -> {
                    clearForwardBundle(this)
                    navigate(NavigationEvent.MenuEventOpenAboutUs)
                }

                "NAV_ACTION_PRIVACY" -> {
                    clearForwardBundle(this)
                    navigate(NavigationEvent.MenuEventOpenPrivacy)
                }

                "NAV_ACTION_SERVIZIO_ASSISTENZA" -> {
                    clearForwardBundle(this)
                    // If NAV_EVENT_DATA is missing, return@let skips navigation, but the bundle
                    // has already been cleared.
                    navigate(NavigationEvent.ServizioAssistenzaFragment(
                            args.getParcelable<AssistanceNavEventData>("NAV_EVENT_DATA")
                                    ?: return@let))
                }

                "NAV_ACTION_SERVIZIO_ASSISTENZA_WITH_FREQUENT_QUESTIONS" -> {
                    clearForwardBundle(this)
                    navigate(NavigationEvent.OpenServizioAssistenzaWithFrequentQuestion(
                            args.getParcelable<AssistanceNavEventData>("NAV_EVENT_DATA")
                                    ?: return@let
                    ))
                }

                else -> {
                    // An unknown or missing action clears the bundle and finishes the activity.
                    clearForwardBundle(this)
                    navigate(NavigationEvent.MenuEventFinishActivity)
                }
            }
        }
    }

    override fun onBackPressed() {
        // With no current fragment, back does nothing.
        getCurrentFragment()?.let { fragment ->
            when (fragment.tag) {
                AccountFragment.TAG, AboutUsFragment.TAG, MyVehiclesFragment.TAG, AssistanceServiceFragment.className, PaymentManagementFragment.TAG, AssistanceFragment.TAG, LiveAssistanceFragment.TAG -> {
                    // On these screens back pops the stack, or finishes the activity when the
                    // stack is empty.
                    if (isAtRootScreen()) finish()
                    else super.onBackPressed()
                }
                "AddCreditCardFragment" -> {}
                // Back is ignored for the add-card and vehicle form screens.
                VehicleFormFragment.logTag -> {}
                NotificationSettingsFragment.TAG -> {
                    // Notification settings handles its own back press.
                    fragment.handleBack()
                }
                else -> super.onBackPressed()
            }
        }
    }

    override fun onToolbarLeftPressed(type: Toolbar.ToolbarType?) {
        // The toolbar's left button behaves exactly like the system back.
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes the launching intent through onNewIntent so its forward bundle is handled at
        // creation as well.
        onNewIntent(intent)
    }

    override fun createEventListener(): Disposable {
        // Every event from NavEventHub is navigated. The returned Disposable ends the
        // subscription.
        return NavEventHub.eventStream
                .doOnNext { navigate(it) }
                .subscribe()
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return ActivityMenuBinding.inflate(inflater)
    }

}
