/*
 * Hosts the menu screens and sends navigation events to them. Events arrive in two ways.
 * handleIntent turns a forward bundle's action string into a NavigationEvent, and
 * createEventListener subscribes to NavEventHub's stream. Both paths end in navigate, which shows
 * a fragment in the container, opens a dialog, starts another activity or finishes this one.
 * onBackPressed looks at the current fragment's tag and then finishes the activity, ignores back,
 * hands back to the fragment, or uses the default handling. The back stack listener set in
 * onCreate finishes the activity whenever the stack becomes empty.
 */
package it.nornevel.move.core.menu

import app.nav.event.NavEventBundleKt.clearForwardBundle
import app.aboutus.AboutUsFragment
import app.account2.AccountFragment
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.assistance.AssistanceFragment
import app.assistance.AssistanceFragment2 as AssistanceServiceFragment
import app.assistance.LiveAssistanceFragment
import app.core2.BaseBindingActivity
import app.binding.ActivityMenuBinding
import it.nornevel.move.widget.Toolbar
import app.nav.event.AssistanceNavEventData
import app.nav.event.NavEventHub
import app.nav.event.NavigationEvent
import app.billing.PaymentManagementFragment
import app.billing.AddCreditCardFragment
import app.billing.PaymentCardsFragment
import app.nav.event.AddCreditCardEventData
import transition.PaymentMethodAddedFragment
import it.nornevel.move.R
import app.beltano.BeltanoStep1Fragment
import app.beltano.BeltanoScannerFragment
import app.observers.PagoPAScannerFragment
import app.observers.PagoPAStep1Fragment
import app.beltano.PaymentsSummaryFragment
import app.nav.event.BolloNavEventData
import app.observers.PagoPAStep2Fragment
import app.payments.PayTipperFragment
import app.ui.settings.NotificationSettingsFragment
import app.fragments.factory.MyVehiclesFragment
import app.fragments.factory.VehicleFormFragment
import app.fragments.factory.VehicleListFragment
import io.reactivex.disposables.Disposable
import androidx.fragment.app.Fragment
import app.account2.ChangeEmailFragment
import app.account2.ChangePasswordFragment
import app.account2.ChangePhoneFragment
import app.account2.ChangeMobileFragment
import app.nav.event.NavEventBundleKt.createActionOnlyBundle
import app.origin.Origin
import it.nornevel.move.core.home.HomeActivity
import it.nornevel.move.core.privacy.PrivacyActivity
import it.nornevel.move.core.torledorPostVendita.LanroTorActivity
import navigation.Navigator
import timber.log.Timber

class MenuActivity : BaseBindingActivity<ViewBinding>() {

    /**
     * Calls the default back handling directly and skips the tag checks in onBackPressed, so it
     * also pops screens where back is otherwise ignored.
     */
    fun navigateBack() {
         super.onBackPressed()
     }

    override fun handleIntent(intent: Intent?) {
        // Stores the intent so later reads of the activity's intent see this one.
        setIntent(intent)

        // An intent with no forward bundle does nothing. Every branch clears the bundle before it
        // navigates.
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

                // The payment page's "Aggiungi carta": the card form over the cards, as their add button opens it (its outcome returns to them).
                "NAV_ACTION_AGGIUNGI_CARTA" -> {
                    clearForwardBundle(this)
                    show(PaymentCardsFragment(), "PaymentCardsFragment")
                    // If NAV_EVENT_DATA holds no AddCreditCardEventData, return@let leaves after
                    // the cards screen is already shown. Only the card form is then skipped.
                    navigate(NavigationEvent.PaymentManagementAddCreditCard(args.getParcelable<AddCreditCardEventData>("NAV_EVENT_DATA") ?: return@let))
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
                    // With no AssistanceNavEventData, the bundle is still cleared but no screen
                    // opens.
                    navigate(NavigationEvent.ServizioAssistenzaFragment(
                            args.getParcelable<AssistanceNavEventData>("NAV_EVENT_DATA")
                                    ?: return@let))
                }

                "NAV_ACTION_SERVIZIO_ASSISTENZA_WITH_FREQUENT_QUESTIONS" -> {
                    clearForwardBundle(this)
                    // Like the branch above, missing data makes return@let skip the navigation.
                    navigate(NavigationEvent.OpenServizioAssistenzaWithFrequentQuestion(
                            args.getParcelable<AssistanceNavEventData>("NAV_EVENT_DATA")
                                    ?: return@let
                    ))
                }

                else -> {
                    clearForwardBundle(this)
                    // An unknown or null action closes the menu instead of leaving an empty
                    // container.
                    navigate(NavigationEvent.MenuEventFinishActivity)
                }
            }
        }
    }

    override fun onBackPressed() {
        // With no current fragment, back does nothing.
        getCurrentFragment()?.let { fragment ->
            when (fragment.tag) {
                // For the top menu screens, back finishes the whole activity when isAtRootScreen()
                // is true, and otherwise pops normally.
                AccountFragment.TAG, AboutUsFragment.TAG, MyVehiclesFragment.TAG, AssistanceServiceFragment.className, PaymentManagementFragment.TAG, AssistanceFragment.TAG, LiveAssistanceFragment.TAG -> {
                    if (isAtRootScreen()) finish()
                    else super.onBackPressed()
                }
                "AddCreditCardFragment" -> {}
                // Back is ignored on the vehicle form, as it is on the fragment tagged
                // "AddCreditCardFragment" just above.
                VehicleFormFragment.logTag -> {}
                // The notification settings screen handles back itself, and the default pop is not
                // called.
                NotificationSettingsFragment.TAG -> {
                    (fragment as NotificationSettingsFragment).handleBack()
                }
                else -> super.onBackPressed()
            }
        }
    }

    override fun onToolbarLeftPressed(type: Toolbar.ToolbarType?) {
        // The toolbar's left button follows the same tag rules as the system back.
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A screen that closes its whole flow (the vehicle list after an edit) leaves the menu, as back on it does.
        supportFragmentManager.addOnBackStackChangedListener { if (supportFragmentManager.backStackEntryCount == 0) finish() }
        // Passes the launch intent to onNewIntent, so the first intent is handled the same way as
        // later ones.
        onNewIntent(intent)
    }

    /**
     * Every event on the hub goes to navigate, including events not meant for the menu, which end
     * in the "Skip" log.
     */
    override fun createEventListener(): Disposable {
        return NavEventHub.eventStream
                .doOnNext { navigate(it) }
                .subscribe()
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return ActivityMenuBinding.inflate(inflater)
    }

    /**
     * The menu's navigator: each screen of the menu is shown in mobContainer, one back stack entry
     * a screen (an earlier entry of the same screen is popped first); the rest leave the menu.
     */
    fun navigate(event: NavigationEvent) {
        when (event) {
            // Each show call goes through the private show helper and Navigator with this
            // activity's fragment manager.
            NavigationEvent.MenuEventOpenDetails -> show(AccountFragment(), AccountFragment.TAG)
            NavigationEvent.MenuEventOpenAssistanceFragment -> show(AssistanceServiceFragment(), AssistanceServiceFragment.className)
            NavigationEvent.MenuEventOpenNotificationSettings -> show(NotificationSettingsFragment(), NotificationSettingsFragment.TAG)
            // The list's back stack entry has the name under which VehicleObserver (kind 1) closes it after an edit.
            NavigationEvent.MenuEventOpenVehicles -> supportFragmentManager.beginTransaction()
                .replace(it.nornevel.move.R.id.mobContainer, MyVehiclesFragment(), MyVehiclesFragment.TAG).addToBackStack(VehicleListFragment.TAG).commit()
            NavigationEvent.MenuEventOpenPaymentsFragment -> show(PaymentManagementFragment(), PaymentManagementFragment.TAG)
            NavigationEvent.MenuEventOpenAboutUs -> show(AboutUsFragment(), AboutUsFragment.TAG)
            NavigationEvent.MenuEventOpenPrivacy -> {
                // Privacy has its own activity. The menu finishes after starting it, so back from
                // privacy does not return here.
                startActivity(Intent(this, PrivacyActivity::class.java).putExtras(createActionOnlyBundle(this, "NAV_ACTION_PRIVACY", null, 2)))
                finish()
            }
            // The torledor side of the assistance menu
            NavigationEvent.MenuSecondaryEvent ->
                startActivity(Intent(this, LanroTorActivity::class.java).putExtras(createActionOnlyBundle(this, "NAV_ACTION_TLPD_SUPPORT_LANDING", null, 2)))
            is NavigationEvent.ServizioAssistenzaFragment -> show(
                AssistanceFragment().apply { mOrigin = event.data?.origin ?: Origin.FROM_MENU }, AssistanceFragment.TAG
            )
            is NavigationEvent.OpenServizioAssistenzaWithFrequentQuestion -> show(
                LiveAssistanceFragment().apply {
                    // Here data is read without a null check, unlike the
                    // ServizioAssistenzaFragment branch, which falls back to FROM_MENU.
                    mOrigin = event.data.origin
                    // A missing phone becomes an empty string.
                    mParkingPhoneNumber = event.data.phone ?: ""
                }, LiveAssistanceFragment.TAG
            )
            // The tag is the fragment's full class name rather than a TAG constant.
            NavigationEvent.ChangeEmail -> show(ChangeEmailFragment(), ChangeEmailFragment::class.java.name)
            NavigationEvent.ChangePassword -> show(ChangePasswordFragment.newInstance(false, null, null), ChangePasswordFragment.TAG)
            NavigationEvent.ChangePhone -> show(ChangePhoneFragment(), ChangePhoneFragment.TAG)
            // The phone change's save sent the new number its code (ProfileObserver2 kind 2): the code's check follows.
            NavigationEvent.PhoneOtpRequested -> show(ChangeMobileFragment(), ChangeMobileFragment.TAG)
            // The payments menu's scanners and car tax (MenuNavigationListener) open in this activity: their next
            // steps are shown here as PaymentsNavigator shows them (NoBeltanoModel: the scanner's manual button).
            is NavigationEvent.PaymentsActivityBeltanoRecap -> show(PaymentsSummaryFragment.newInstance(event.data.beltano), PaymentsSummaryFragment.TAG)
            // Opens the first Beltano form step without a model.
            NavigationEvent.NoBeltanoModel -> show(BeltanoStep1Fragment(), BeltanoStep1Fragment.TAG)
            // The forms' scanner buttons open the scanners; the PagoPA scanner's manual button opens its form.
            NavigationEvent.PaymentsActivityBeltanoScanner -> show(BeltanoScannerFragment(), BeltanoScannerFragment.canonicalName)
            // The scanners are pushed with show, like the other screens, so back returns to the
            // form that opened them.
            NavigationEvent.PaymentsActivityPagoPaScanner -> show(PagoPAScannerFragment(), PagoPAScannerFragment.TAG)
            NavigationEvent.PaymentsActivityPagoPaStep1 -> show(PagoPAStep1Fragment(), PagoPAStep1Fragment.TAG)
            is NavigationEvent.PaymentsActivityPagoPaRecap -> show(PagoPAStep2Fragment.newInstance(event.data.pagoPAModel), "PagoPAStep2Fr")
            is NavigationEvent.PaymentsActivityPaytipper -> (event.data as? BolloNavEventData)?.let {
                // The pay screen is shown as a dialog with the Bollo model under argBolloModel.
                // Data of any other type shows nothing.
                PayTipperFragment().apply { arguments = Bundle().apply { putParcelable("argBolloModel", it.item) } }.show(supportFragmentManager, "PayTipperWebViewFr")
            }
            // The payment page's success (PagoPA recap: GoHome, slip recap: PaymentSuccess) restarts the home, as the menu's GoHome did.
            NavigationEvent.GoHome, NavigationEvent.PaymentSuccess -> startActivity(Intent(this, HomeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtras(createActionOnlyBundle(this, "NAV_ACTION_HOME", null, 2)))
            // The cards screen's add buttons open the card form over it (back is ignored there); a further card added shows its confirmation.
            is NavigationEvent.PaymentManagementAddCreditCard -> supportFragmentManager.beginTransaction()
                .add(R.id.mobContainer, AddCreditCardFragment.newInstance(event.data.isFirstMethod), AddCreditCardFragment.TAG).addToBackStack(AddCreditCardFragment.TAG).commit()
            is NavigationEvent.PaymentMethodAdded -> PaymentMethodAddedFragment().apply { arguments = Bundle().apply { putParcelable("DATA_KEY", event.data) } }
                .show(supportFragmentManager, PaymentMethodAddedFragment.TAG)
            // Back and Dismiss go through onBackPressed and its tag rules. For example, on the
            // fragment tagged "AddCreditCardFragment", a Back event does nothing.
            NavigationEvent.Back, NavigationEvent.Dismiss -> onBackPressed()
            // These finish at once, without checking the back stack or the current screen.
            NavigationEvent.MenuEventFinishActivity, NavigationEvent.Close -> finish()
            else -> Timber.d("Skip")
        }
    }

    /**
     * Every menu screen shown here goes through this one helper, so they all share Navigator's
     * container and back stack handling.
     */
    private fun show(fragment: Fragment, tag: String) {
        Navigator.showFragment(supportFragmentManager, fragment, tag, true)
    }

}
