package it.nornevel.move.core.menu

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
import io.reactivex.rxjava3.disposables.Disposable
import it.nornevel.move.databinding.ActivityMenuBinding
import it.nornevel.move.widget.Toolbar
import app.nav.event.AssistanceNavEventData
import app.nav.event.NavEventHub
import app.nav.event.NavigationEvent
import navigation.clearForwardBundle
import app.billing.PaymentManagementFragment
import app.ui.settings.NotificationSettingsFragment
import app.fragments.factory.MyVehiclesFragment
import app.fragments.factory.VehicleFormFragment

class MenuActivity : BaseBindingActivity() {

    fun onBackPressedSuper() {
         super.onBackPressed()
     }

    override fun handleNewIntent(intent: Intent?) {
        // Stores the new intent so later getIntent calls return it.
        setIntent(intent)

        // Only intents that carry a forward bundle trigger navigation. Others are ignored.
        intent?.getBundleExtra("BUNDLE_FORWARD_KEY")?.let { args ->
            when(args.getString("NAV_EVENT_ACTION")) {
                "NAV_ACTION_PROFILO" -> {
                    clearForwardBundle()
                    navigate(NavigationEvent.MenuEventOpenDetails)
                }

                "NAV_ACTION_ASSISTENZA" -> {
                    clearForwardBundle()
                    navigate(NavigationEvent.MenuEventOpenAssistanceFragment)
                }

                "NAV_ACTION_SETTING_NOTIFICHE" -> {
                    clearForwardBundle()
                    navigate(NavigationEvent.MenuEventOpenNotificationSettings)
                }

                "NAV_ACTION_VEICOLI" -> {
                    clearForwardBundle()
                    navigate(NavigationEvent.MenuEventOpenVehicles)
                }

                "NAV_ACTION_GESTIONE_PAGAMENTI" -> {
                    clearForwardBundle()
                    navigate(NavigationEvent.MenuEventOpenPaymentsFragment)
                }

                "NAV_ACTION_CHI_SIAMO" -> {
                    clearForwardBundle()
                    navigate(NavigationEvent.MenuEventOpenAboutUs)
                }

                "NAV_ACTION_PRIVACY" -> {
                    clearForwardBundle()
                    navigate(NavigationEvent.MenuEventOpenPrivacy)
                }

                "NAV_ACTION_SERVIZIO_ASSISTENZA" -> {
                    clearForwardBundle()
                    // If NAV_EVENT_DATA is missing, return@let skips navigation, but the bundle
                    // has already been cleared.
                    navigate(NavigationEvent.ServizioAssistenzaFragment(
                            args.getParcelable<AssistanceNavEventData>("NAV_EVENT_DATA")
                                    ?: return@let))
                }

                "NAV_ACTION_SERVIZIO_ASSISTENZA_WITH_FREQUENT_QUESTIONS" -> {
                    clearForwardBundle()
                    navigate(NavigationEvent.OpenServizioAssistenzaWithFrequentQuestion(
                            args.getParcelable<AssistanceNavEventData>("NAV_EVENT_DATA")
                                    ?: return@let
                    ))
                }

                else -> {
                    // An unknown or missing action clears the bundle and finishes the activity.
                    clearForwardBundle()
                    navigate(NavigationEvent.MenuEventFinishActivity)
                }
            }
        }
    }

    override fun onBackPressed() {
        // With no current fragment, back does nothing.
        currentFragment()?.let { fragment ->
            when (fragment.tag) {
                AccountFragment.TAG, AboutUsFragment.TAG, MyVehiclesFragment.TAG, AssistanceServiceFragment.className, PaymentManagementFragment.TAG, AssistanceFragment.TAG, LiveAssistanceFragment.TAG -> {
                    // On these screens back pops the stack, or finishes the activity when the
                    // stack is empty.
                    if (isStackEmpty()) finish()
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

    override fun onToolbarLeftPressed(type: Toolbar.ToolbarType) {
        // The toolbar's left button behaves exactly like the system back.
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes the launching intent through onNewIntent so its forward bundle is handled at
        // creation as well.
        onNewIntent(intent)
    }

    override fun createRootComponent(): Disposable {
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
