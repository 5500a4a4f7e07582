/*
 * Hosts the authentication screens and turns three inputs into navigation. The first is the
 * forward bundle of an incoming intent: handleIntent maps its NAV_EVENT_ACTION string to a
 * NavigationEvent and passes it to postNavEvent. The second is each event on
 * NavEventHub.eventStream, which createEventListener hands to a new AuthenticationNavigator. The
 * third is the result of the data-enrichment activity started through resultLauncher. Back presses
 * and toolbar taps are settled by the NavigableFragment on show, and the activity also owns the
 * loading, confirm and error dialogs.
 */
package it.nornevel.move.core.authentication

import app.nav.event.NavEventBundleKt.clearForwardBundle
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.auth.CredentialRecoveryCompletedFragment as ExitFragment
import app.auth.WaitPgFragment as LoadingFragment
import app.auth.NavigateHomeAction
import app.core2.BaseBindingActivity
import app.binding.ActivityAuthBinding
import ui.registration.DetailFragment
import it.nornevel.move.R
import it.nornevel.move.widget.Toolbar
import timber.log.Timber
import app.nav.event.AuthSsoNavEventData
import app.nav.event.DeepLinkChangeMail
import app.nav.event.DeepLinkConfirm
import app.nav.event.DeepLinkConfirmReset
import app.nav.event.HomeNavEventData
import app.nav.event.MarkerNavEventData
import app.nav.event.MissingMandatoryDataFlowNavEventData
import app.nav.event.NavEventHub
import app.nav.event.NavigationEvent
import otp.ProfileFragment
import app.registration.RegistrationCompletedFragment
import app.registration.RegistrationStep1Fragment
import transition.ModalGenericSuccessFragment
import app.auth.viewmodel.ModalTagsViewModel
import it.nornevel.move.core.constants.ActivityResultConstants
import androidx.fragment.app.DialogFragment
import app.auth.LoginFragment
import app.auth.LoginSsoFragment as LoginSSOFragment
import app.authentication.AuthenticationNavigator
import app.dialog.NavigableFragment
import app.dialogs.GenericErrorDialog
import app.dialogs.ProgressDialog2
import ui.registration.ScreenFragment as BulletsFragment
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions

class AuthenticationActivity : BaseBindingActivity<ActivityAuthBinding>() {
    /**
     * The JvmName keeps this delegated property's getter from clashing on the JVM with the
     * explicit getViewModel() below; both return the same activity-scoped instance, created on
     * first use.
     */
    @get:JvmName("viewModelLazy")
    private val viewModel: ModalTagsViewModel by viewModels()

    /**
     * Registered as a field initializer so it happens before the activity is started, as the
     * result API requires. A MANDATORY_DATA_FLOW_CANCELED result logs out and then goes home;
     * every other result code is passed to the screen on show.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == ActivityResultConstants.MANDATORY_DATA_FLOW_CANCELED) {
            // Home is posted from the observer, so it waits for the logout result and is tied to
            // this activity's lifecycle.
            viewModel.doLogout().observe(this) {
                postNavEvent(NavigationEvent.HomeActivityStart(HomeNavEventData()))
            }
        } else {
            // Only the three fragment types below receive the result; with no NavigableFragment on
            // show the result is dropped, and any other type only logs.
            currentFragment?.let {
                when (it) {
                    is LoginFragment -> it.onDataEnrichmentResult()
                    is LoginSSOFragment -> it.onDataEnrichmentResult()
                    is BulletsFragment -> it.onDataEnrichmentResult()
                    else -> Timber.d("dataEnrichmentActivityResult, not handled for")
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityAuthBinding {
        return ActivityAuthBinding.inflate(inflater)
    }

    /**
     * setIntent makes later getIntent calls see this intent. Without a BUNDLE_FORWARD_KEY bundle
     * nothing is posted; otherwise the action string picks exactly one event, and a missing action
     * (getString gives null) falls to the else branch.
     */
    override fun handleIntent(intent: Intent?) {
        setIntent(intent)
        intent?.getBundleExtra("BUNDLE_FORWARD_KEY")?.let { bundle ->
            when(bundle.getString("NAV_EVENT_ACTION")) {
                "NAV_ACTION_REGISTRATION" -> clearForwardBundle(this).also {
                    postNavEvent(NavigationEvent.Registration)
                }
                "NAV_ACTION_BIOMETRIC_LOGIN" -> clearForwardBundle(this).also {
                    postNavEvent(NavigationEvent.BiometricLogin)
                }
                "NAV_ACTION_LOGIN" -> clearForwardBundle(this).also {
                    postNavEvent(NavigationEvent.AuthActivityLogin(MarkerNavEventData()))
                }
                "NAV_ACTION_DISAMBIGUATION" -> clearForwardBundle(this).also {
                    // Actions that carry data read it from NAV_EVENT_DATA; if that parcel is
                    // absent the bundle is still cleared but no event is posted.
                    bundle.getParcelable<MissingMandatoryDataFlowNavEventData>("NAV_EVENT_DATA")?.let {
                        postNavEvent(NavigationEvent.AuthDisambiguationWall(it))
                    }
                }
                "NAV_ACTION_DEEP_LINK_CONFIRM_RESET" -> clearForwardBundle(this).also {
                    bundle.getParcelable<DeepLinkConfirmReset>("NAV_EVENT_DATA")?.let {
                        postNavEvent(NavigationEvent.DeepLinkConfirmReset(it))
                    }
                }
                "NAV_ACTION_DEEP_LINK_CONFIRM" -> clearForwardBundle(this).also {
                    bundle.getParcelable<DeepLinkConfirm>("NAV_EVENT_DATA")?.let {
                        postNavEvent(NavigationEvent.DeepLinkConfirm(it))
                    }
                }
                "NAV_ACTION_DEEP_LINK_CHANGE_MAIL" -> clearForwardBundle(this).also {
                    bundle.getParcelable<DeepLinkChangeMail>("NAV_EVENT_DATA")?.let {
                        postNavEvent(NavigationEvent.DeepLinkChangeMail(it))
                    }
                }
                "NAV_ACTION_LOGIN_SSO" ->
                    bundle.getParcelable<AuthSsoNavEventData>("NAV_EVENT_DATA")?.let {
                        clearForwardBundle(this)
                        postNavEvent(NavigationEvent.AuthActivitySsoLogin(it))
                    }
                "NAV_ACTION_HOME" -> clearForwardBundle(this).also {
                    postNavEvent(NavigationEvent.HomeActivityStart(HomeNavEventData()))
                }
                "NAV_ACTION_VERIFY_PHONE" -> clearForwardBundle(this).also {
                    postNavEvent(NavigationEvent.VerifyPhone)
                }
                "NAV_ACTION_WAIT_PG" -> clearForwardBundle(this).also {
                    postNavEvent(NavigationEvent.WaitPg)
                }
                else -> {
                    clearForwardBundle(this)
                    postNavEvent(NavigationEvent.DefaultEvent)
                }
            }
        }
    }

    /**
     * At the root screen with no fragment on show the activity finishes; otherwise the checks below decide.
     */
    override fun onBackPressed() {
        // finish() does not return from this method; with no fragment on show, the null check
        // further down ends it.
        if (isAtRootScreen() && currentFragment == null) {
            finish()
        }
        // A fragment that consumes the press stops all handling here, before any tag rule is
        // checked.
        if(currentFragment?.consumesBackPress() == true) {
            return
        }

        val current = currentFragment ?: return
        // Rules are checked top to bottom, so a tag rule wins over the root check: the five tags
        // listed below ignore back even at the root and only log.
        when {
            // LoginFragment is matched by a literal tag: at the root it closes the activity,
            // deeper in the stack it pops normally.
            current.tag == "LoginFragment" -> {
                if (isAtRootScreen()) {
                    finish()
                } else {
                    super.onBackPressed()
                }
            }
            (current.tag == RegistrationCompletedFragment.TAG) ||
                    (current.tag == DetailFragment.TAG) ||
                    (current.tag == RegistrationStep1Fragment.TAG) ||
                    (current.tag == ProfileFragment.TAG) ||
                    (current.tag == LoadingFragment.TAG) -> Timber.d("back disabled")
            // The credential-recovery completion screen closes the activity instead of going back.
            current.tag == ExitFragment.TAG -> finish()
            // Any other screen at the root closes the activity rather than leaving it empty.
            isAtRootScreen() -> finish()
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launching intent is routed through onNewIntent, the same entry point later intents
        // use, so its forward bundle is handled at start-up too.
        onNewIntent(intent)
        // The WaitPg screen's verified PIN (its fragment result) opens home, as NavigateHomeAction does.
        supportFragmentManager.setFragmentResultListener(LoadingFragment.TAG, this) { _, _ ->
            NavigateHomeAction(supportFragmentManager.findFragmentByTag(LoadingFragment.TAG) as LoadingFragment).invoke()
        }
    }

    /**
     * The left toolbar button follows the same back rules; the right one closes the activity at
     * once.
     */
    override fun onToolbarLeftPressed(type: Toolbar.ToolbarType?) {
        onBackPressed()
    }

    override fun onToolbarRightPressed(type: Toolbar.ToolbarType?) {
        finish()
    }

    /**
     * Every event on the hub's stream goes to handleNavEvent; an error reaches RxJava's
     * ON_ERROR_MISSING handler, which reports it as not implemented, and completion does nothing.
     */
    override fun createEventListener(): Disposable {
        return NavEventHub.eventStream.subscribe(
            { event -> handleNavEvent(event) },
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
    }

    /**
     * buttonCallback is run from the modal's onTimeout listener, not from a click listener; the
     * icon is always the positive okay drawable.
     */
    fun showConfirmDialog(title: String, message: String?, buttonText: String, buttonCallback: () -> Unit) {
        ModalGenericSuccessFragment
            .newInstance(
                title,
                message,
                R.drawable.ic_assets_icon_xl_okay_positive,
                buttonText
            ).apply {
                listener = object : ModalGenericSuccessFragment.OnTimeoutListener{
                    override fun onTimeout() {
                        buttonCallback()
                    }
                }
            }.show(supportFragmentManager, ModalGenericSuccessFragment.TAG)
    }

    fun getViewModel(): ModalTagsViewModel = viewModel

    /** The data-enrichment flow, started for its result (see resultLauncher). */
    val dataEnrichmentLauncher get() = resultLauncher

    /** The screen on show, as the back handling reads it. */
    @get:JvmName("getCurrentScreen")
    val currentFragment: NavigableFragment? get() = getCurrentFragment() as? NavigableFragment

    /** Each navigation event of this activity goes to its navigator. */
    fun handleNavEvent(event: NavigationEvent) = AuthenticationNavigator(this, 0).accept(event)

    fun navigate(event: NavigationEvent) = postNavEvent(event)

    override fun showLoading() {
        // The tag check keeps a second progress dialog from being stacked while one is already
        // found.
        if (supportFragmentManager.findFragmentByTag(LOADING_TAG) == null) {
            ProgressDialog2().show(supportFragmentManager, LOADING_TAG)
        }
    }

    /**
     * Does nothing when no dialog with the loading tag is found.
     */
    override fun hideLoading() {
        (supportFragmentManager.findFragmentByTag(LOADING_TAG) as? DialogFragment)?.dismiss()
    }

    /** An error with one button; closing it runs onClose. */
    fun showErrorDialog(message: String, onClose: () -> Unit) {
        // Title and button text come from string resources; only the message varies per call.
        val dialog = GenericErrorDialog.newInstance(null, getString(R.string.error_text_title), message, getString(R.string.close_text))
        // Both buttons do the same: dismiss the dialog, then run onClose, so callers see a single
        // close action.
        dialog.setListener(object : GenericErrorDialog.Listener {
            override fun onPrimaryClick(requestCode: Int, dialog: DialogFragment) {
                dialog.dismiss()
                onClose()
            }

            override fun onSecondaryClick(requestCode: Int, dialog: DialogFragment) {
                dialog.dismiss()
                onClose()
            }
        })
        dialog.show(supportFragmentManager, GenericErrorDialog.TAG)
    }

    companion object {
        const val DEFAULT_CODE = 0
        /**
         * Shared by showLoading and hideLoading to find the one progress dialog.
         */
        private const val LOADING_TAG = "LoadingDialog"
    }
}
