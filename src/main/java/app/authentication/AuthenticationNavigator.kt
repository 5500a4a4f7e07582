/*
 * Turns navigation events and activity results into screen changes inside the authentication
 * activity it is built with. accept() branches on the NavigationEvent subtype. Most branches pop
 * any back stack entry with the target fragment's tag and then replace or add that fragment in
 * R.id.mobContainer; others show a dialog, start another activity, or send a network request whose
 * result LiveData is observed by AuthResultObserver with an integer that differs per branch. The
 * activity's view model holds the shared state: several branches record modal tags there, and the
 * Registration branch pops back to the first recorded tag, clears the list and shows the
 * registration after a 500 ms timer. onActivityResult() logs the session out on a cancelled result
 * and otherwise forwards the result to the current login or screen fragment.
 */
package app.authentication

import app.nav.event.NavEventBundleKt.createActionOnlyBundle
import app.nav.event.NavEventBundleKt.createForwardBundle
import app.nav.event.NavEventBundleKt.getForwardBundle
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import api.ApiMappers
import api.PasswordMappers
import api.ResponseMappers
import otp.ProfileFragment
import otp.ReviewFragment as RegistrationBusinessStep1Fragment
import otp.RegistrationBusinessStep2Fragment
import otp.ReviewFragment
import com.EldaZa.us.core.network.model.VerifyOtpRequest
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Observable
import ui.registration.DetailFragment
import ui.registration.ScreenFragment
import errors.ErrorMappers
import app.core2.SingleEvent
import app.ui.util.FormatUtils
import it.nornevel.move.R
import it.nornevel.move.core.authentication.AuthenticationActivity
import it.nornevel.move.core.authentication.model.GeneratePasswordRequest
import it.nornevel.move.core.home.HomeActivity
import it.nornevel.move.core.menu.MenuActivity
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import extensions.toLiveData
import extensions.toResourceLiveData
import loading.LoadingAction
import loading.LoadingConsumer
import timber.log.Timber
import login.BiometricLoginFragment
import app.auth.CfAlreadyPresentFragment
import app.auth.VerifyContactPhoneFragment as ContactPhoneFragment
import app.auth.CredentialRecoveryStep1Fragment
import app.auth.EmailAlreadyPresentModalFragment
import app.auth.LoginFragment
import app.auth.LoginSsoFragment as LoginSSOFragment
import app.auth.VerifyContactPhoneCompleteFragment
import app.auth.WaitPgFragment
import app.auth.WrongCredentialsModalFragment
import app.nav.event.LoginViewInitialization
import app.nav.event.NavigationEvent
import app.nav.event.NavEventBundleKt.createForwardBundleOrNull as createActivityBundle
import otp.OtpVerifiedMapper
import app.account2.ChangePasswordFragment
import app.registration.ConsentsStepFragment
import app.registration.ConsensiFragment
import app.registration.RegistrationCompletedFragment
import app.registration.RegistrationStep1Fragment
import app.registration.RegistrationStep2Fragment
import app.registration.RegistrationStep3Fragment
import app.registration.RegistrationStep4Fragment
import app.registration.RegistrationStep5Fragment
import app.registration.ConsentsStepFragment as RegistrationStep6Fragment
import app.registration.ResidentialAddressFragment
import app.parking.SessionManager
import apis.LoginApi
import session.SessionMapper
import app.signing.HmacSigner
import app.user.UserRepository
import java.util.Timer
import java.util.TimerTask
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.functions.Consumer

/**
 * Plays two roles at once: as an ActivityResultCallback it receives ActivityResult objects in
 * onActivityResult, and as an RxJava Consumer it receives each NavigationEvent in accept. It keeps
 * no state of its own. Every branch reads the fragment manager, view model and launcher from
 * navigatorActivity at call time, so each call sees the activity's current state.
 */
class AuthenticationNavigator(
    val navigatorActivity: AuthenticationActivity,
    // not used by this callback
    variant: Int,
) : ActivityResultCallback<ActivityResult>,
    Consumer<NavigationEvent> {

    /**
     * Only RESULT_CANCELED (0) is treated specially. RESULT_OK (-1) and any custom result code
     * take the else branch. On that branch, if there is no current fragment, nothing happens at
     * all.
     */
    override fun onActivityResult(result: ActivityResult) {
        val navigator = navigatorActivity
        if (result.resultCode == Activity.RESULT_CANCELED) {
            val viewModel = navigator.getViewModel()
            val application = navigator.application
            // Each cancelled result creates a new logout LiveData and a new observer. The activity
            // is the LifecycleOwner, so delivery follows its lifecycle and the observer is removed
            // when the activity is destroyed.
            SessionManager.INSTANCE.logout(application).toLiveData(null)
                .observe(navigator, AuthResultObserver(navigator, 3))
        } else {
            val fragment = navigator.getCurrentFragment()
            if (fragment != null) {
                // The three fragment types are checked in order with is-checks. A current fragment
                // matching none of them, for example a registration step, only produces a debug
                // log.
                if (fragment is LoginFragment) {
                    fragment.onDataEnrichmentResult()
                } else if (fragment is LoginSSOFragment) {
                    fragment.onDataEnrichmentResult()
                } else if (fragment is ScreenFragment) {
                    fragment.onDataEnrichmentResult()
                } else {
                    // The message does not include the fragment, so the log only shows that some
                    // other fragment type was current.
                    Timber.d("dataEnrichmentActivityResult, not handled for")
                }
            }
        }
    }

    /**
     * Dispatches on the runtime type of event through one if/else chain. The first matching
     * is-check wins and the rest are skipped; an event matching no branch is only logged. Fragment
     * transactions sit inside try/catch. An exception from building or committing them, such as
     * committing after the activity has saved its state, is logged rather than thrown back to the
     * caller.
     */
    override fun accept(event: NavigationEvent) {
        val navigator = navigatorActivity
        if (event is NavigationEvent.HomeActivityStart<*>) {
            // The action extras are built first. If the activity already carries a forward bundle,
            // it is attached under BUNDLE_FORWARD_KEY, and then the action extras are merged into
            // the Intent with putExtras.
            val createForwardBundle = createActionOnlyBundle(navigator, "NAV_ACTION_HOME", null, 2)
            val onNavigationAction = Intent(navigator, HomeActivity::class.java)
            // NEW_TASK together with CLEAR_TASK finishes every activity in the current task,
            // including this authentication activity. The home activity becomes the root of the
            // task, so Back does not return to login.
            onNavigationAction.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            val bundle = getForwardBundle(navigator)
            if (bundle != null) {
                onNavigationAction.putExtra("BUNDLE_FORWARD_KEY", bundle)
            }
            onNavigationAction.putExtras(createForwardBundle)
            navigator.startActivity(onNavigationAction)
        } else if (event is NavigationEvent.AuthActivityLogin<*>) {
            val data = event.data
            val supportFragmentManager = navigator.supportFragmentManager
            // With LoginViewInitialization, the fillUsername flag reaches LoginFragment as
            // BUNDLE_KEY_FILL_USERNAME. Any other data gives a LoginFragment with no arguments.
            if (data is LoginViewInitialization) {
                val fillUsername = data.fillUsername
                val fragment: Fragment = LoginFragment()
                val bundle = Bundle()
                bundle.putBoolean("BUNDLE_KEY_FILL_USERNAME", fillUsername)
                fragment.arguments = bundle
                try {
                    val beginTransaction = supportFragmentManager.beginTransaction()
                    // The transaction is created first but committed only after this synchronous
                    // pop, so the replace applies to the already popped stack.
                    // POP_BACK_STACK_INCLUSIVE removes the entry named LoginFragment and every
                    // entry above it. For example, a stack [LoginFragment,
                    // RegistrationStep2Fragment] becomes empty and then holds one new
                    // LoginFragment, so login never appears twice. When no entry has that name,
                    // nothing is popped.
                    supportFragmentManager.popBackStackImmediate(
                        "LoginFragment",
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                    // Every fragment branch uses R.id.mobContainer. Replace therefore removes
                    // whatever screen is showing there, and the back stack entry added next lets
                    // Back restore it.
                    beginTransaction.replace(R.id.mobContainer, fragment, "LoginFragment")
                    beginTransaction.addToBackStack("LoginFragment")
                    // commit() is asynchronous. The fragment is attached on a later main-thread
                    // pass, not by the time accept returns.
                    beginTransaction.commit()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            } else {
                val loginFragment = LoginFragment()
                try {
                    val beginTransaction = supportFragmentManager.beginTransaction()
                    supportFragmentManager.popBackStackImmediate(
                        "LoginFragment",
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                    beginTransaction.replace(R.id.mobContainer, loginFragment, "LoginFragment")
                    beginTransaction.addToBackStack("LoginFragment")
                    beginTransaction.commit()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        } else if (event is NavigationEvent.AuthActivitySsoLogin) {
            val supportFragmentManager = navigator.supportFragmentManager
            val authActivity = event.data
            val ssoLoginFragment =
                LoginSSOFragment.newInstance(authActivity.mail, authActivity.password, authActivity.fullName, false)
            val tag = LoginSSOFragment.TAG
            try {
                val beginTransaction = supportFragmentManager.beginTransaction()
                // The arguments are enter, exit, popEnter and popExit: the fragment slides in when
                // added and slides out when popped, and 0 gives the screen below no animation. add
                // keeps the current fragment underneath instead of replacing it, and no pop runs
                // first, so sending this event twice stacks two SSO fragments.
                beginTransaction.setCustomAnimations(
                    R.anim.slide_in,
                    0,
                    0,
                    R.anim.slide_out
                )
                beginTransaction.add(R.id.mobContainer, ssoLoginFragment, tag)
                beginTransaction.addToBackStack(tag)
                beginTransaction.commit()
            } catch (e2: Exception) {
                Timber.e(e2)
            }
        } else if (event is NavigationEvent.BiometricLogin) {
            val supportFragmentManager = navigator.supportFragmentManager
            val biometricLoginFragment = BiometricLoginFragment()
            try {
                val beginTransaction2 = supportFragmentManager.beginTransaction()
                beginTransaction2.setCustomAnimations(
                    R.anim.slide_in,
                    0,
                    0,
                    R.anim.slide_out
                )
                // Added over the current screen like the SSO login. The literal
                // BiometricLoginFragment serves as both the fragment tag and the back stack name.
                beginTransaction2.add(R.id.mobContainer, biometricLoginFragment, "BiometricLoginFragment")
                beginTransaction2.addToBackStack("BiometricLoginFragment")
                beginTransaction2.commit()
            } catch (e3: Exception) {
                Timber.e(e3)
            }
        } else if (event is NavigationEvent.VerifyPhone) {
            val supportFragmentManager = navigator.supportFragmentManager
            // ContactPhoneFragment is an import alias of app.auth.VerifyContactPhoneFragment.
            val contactPhoneFragment = ContactPhoneFragment()
            val tag3 = ContactPhoneFragment.TAG
            try {
                val beginTransaction3 = supportFragmentManager.beginTransaction()
                supportFragmentManager.popBackStackImmediate(
                    tag3,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                beginTransaction3.replace(R.id.mobContainer, contactPhoneFragment, tag3)
                beginTransaction3.addToBackStack(tag3)
                beginTransaction3.commit()
            } catch (e4: Exception) {
                Timber.e(e4)
            }
        } else if (event is NavigationEvent.VerifyContactPhoneComplete) {
            val supportFragmentManager = navigator.supportFragmentManager
            val verifyContactPhoneCompleteFragment: DialogFragment =
                VerifyContactPhoneCompleteFragment()
            // show() adds the dialog in its own committed transaction without a back stack entry.
            // No pop runs first, so repeated events can show more than one of these dialogs.
            verifyContactPhoneCompleteFragment.show(
                supportFragmentManager,
                VerifyContactPhoneCompleteFragment.TAG
            )
        } else if (event is NavigationEvent.AuthDisambiguationWall) {
            val viewModel = navigator.getViewModel()
            val tag4 = DetailFragment.TAG
            // Recording DetailFragment's tag in the view model's modal tags is what lets a later
            // Registration event pop back to this screen. ScreenFragment and
            // RegistrationStep2Fragment are recorded the same way below.
            viewModel.addModalTag(tag4)
            val supportFragmentManager = navigator.supportFragmentManager
            val detailFragment = DetailFragment()
            try {
                val beginTransaction4 = supportFragmentManager.beginTransaction()
                supportFragmentManager.popBackStackImmediate(
                    tag4,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                beginTransaction4.replace(R.id.mobContainer, detailFragment, tag4)
                beginTransaction4.addToBackStack(tag4)
                beginTransaction4.commit()
            } catch (e5: Exception) {
                Timber.e(e5)
            }
        } else if (event is NavigationEvent.AuthBulletsPageRegistration) {
            val viewModel2 = navigator.getViewModel()
            val tag5 = ScreenFragment.TAG
            viewModel2.addModalTag(tag5)
            val supportFragmentManager = navigator.supportFragmentManager
            val data = event.data
            val fragment: Fragment = ScreenFragment()
            val bundle = Bundle()
            // The fragment receives the event data as a Parcelable under DATA_KEY, and true under
            // FLAG_KEY.
            bundle.putParcelable(ScreenFragment.DATA_KEY, data)
            bundle.putBoolean(ScreenFragment.FLAG_KEY, true)
            fragment.arguments = bundle
            try {
                val beginTransaction5 = supportFragmentManager.beginTransaction()
                supportFragmentManager.popBackStackImmediate(
                    tag5,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                beginTransaction5.replace(R.id.mobContainer, fragment, tag5)
                beginTransaction5.addToBackStack(tag5)
                beginTransaction5.commit()
            } catch (e6: Exception) {
                Timber.e(e6)
            }
        } else if (event is NavigationEvent.Registration) {
            val viewModel3 = navigator.getViewModel()
            // Any entry this adds to modalTags is dropped again by the clear() further down.
            viewModel3.addModalTag(RegistrationStep1Fragment.TAG)
            // The action is created now but only handed to UiDelayTask when the timer fires.
            val instance = ShowFragmentAction(navigator)
            // pops the back stack down to the first modal fragment before showing the registration
            val firstModalTag = navigator.getViewModel().modalTags.getOrNull(0)
            if (firstModalTag != null) {
                val findFragmentByTag = navigator.supportFragmentManager.findFragmentByTag(firstModalTag)
                if (findFragmentByTag != null) {
                    // Back stack names in this class equal the fragment tags, so the fragment's
                    // tag also names its entry. The flag 1 is
                    // FragmentManager.POP_BACK_STACK_INCLUSIVE, and unlike the other branches this
                    // pop is queued, not immediate. For example, with DetailFragment.TAG first in
                    // modalTags and a stack [LoginFragment, DetailFragment,
                    // RegistrationStep2Fragment], everything from DetailFragment up is removed,
                    // leaving LoginFragment.
                    navigator.supportFragmentManager.popBackStack(findFragmentByTag.tag, 1)
                }
            }
            // Clearing after the pop means a later Registration event only unwinds to modal
            // screens recorded after this one.
            navigator.getViewModel().modalTags.clear()
            // The registration screen is shown after a 500 ms delay through UiDelayTask rather
            // than directly. Each event creates a new non-daemon Timer for this, cancelled once its
            // task has run.
            val uiDelayTimer = Timer("Authentication activity timer", false)
            // The TimerTask runs on the Timer's own background thread, not on the main thread. The
            // 500L is the delay in milliseconds.
            uiDelayTimer.schedule(
                object : TimerTask() {
                    override fun run() {
                        try {
                            UiDelayTask(navigator, instance).run()
                        } finally {
                            // The finally also cancels the timer when UiDelayTask throws, so its
                            // non-daemon thread does not stay alive either way.
                            uiDelayTimer.cancel()
                        }
                    }
                },
                500L
            )
        } else if (event is NavigationEvent.FragmentRegistration1ResidentialAddress<*>) {
            val supportFragmentManager = navigator.supportFragmentManager
            // The residential address step replaces the current screen, and its tag is not
            // recorded as modal.
            val residentialAddressFragment = ResidentialAddressFragment()
            val tag6 = ResidentialAddressFragment.TAG
            try {
                val beginTransaction6 = supportFragmentManager.beginTransaction()
                supportFragmentManager.popBackStackImmediate(
                    tag6,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                beginTransaction6.replace(R.id.mobContainer, residentialAddressFragment, tag6)
                beginTransaction6.addToBackStack(tag6)
                beginTransaction6.commit()
            } catch (e7: Exception) {
                Timber.e(e7)
            }
        } else if (event is NavigationEvent.RegistrationStep2) {
            val authenticationViewModel = navigator.getViewModel()
            val tag7 = RegistrationStep2Fragment.TAG
            // Unlike steps 3 to 6, step 2's tag is recorded as modal, so a Registration event can
            // unwind back to it.
            authenticationViewModel.addModalTag(tag7)
            val supportFragmentManager = navigator.supportFragmentManager
            val registrationStep2Fragment = RegistrationStep2Fragment()
            try {
                val beginTransaction7 = supportFragmentManager.beginTransaction()
                supportFragmentManager.popBackStackImmediate(
                    tag7,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                beginTransaction7.replace(R.id.mobContainer, registrationStep2Fragment, tag7)
                beginTransaction7.addToBackStack(tag7)
                beginTransaction7.commit()
            } catch (e8: Exception) {
                Timber.e(e8)
            }
        } else if (event is NavigationEvent.RegistrationStep3) {
            val supportFragmentManager = navigator.supportFragmentManager
            // Steps 3 to 5, the completion screen and the consents screens all use
            // pop-then-replace. Sending an earlier step's event therefore discards the later steps
            // above it. For example, [step3, step4] becomes [step3] when RegistrationStep3
            // arrives.
            val registrationStep3Fragment = RegistrationStep3Fragment()
            val tag8 = RegistrationStep3Fragment.TAG
            try {
                val beginTransaction8 = supportFragmentManager.beginTransaction()
                supportFragmentManager.popBackStackImmediate(
                    tag8,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                beginTransaction8.replace(R.id.mobContainer, registrationStep3Fragment, tag8)
                beginTransaction8.addToBackStack(tag8)
                beginTransaction8.commit()
            } catch (e9: Exception) {
                Timber.e(e9)
            }
        } else if (event is NavigationEvent.RegistrationStep4) {
            val supportFragmentManager = navigator.supportFragmentManager
            val registrationStep4Fragment = RegistrationStep4Fragment()
            val tag9 = RegistrationStep4Fragment.TAG
            try {
                val beginTransaction9 = supportFragmentManager.beginTransaction()
                supportFragmentManager.popBackStackImmediate(
                    tag9,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                beginTransaction9.replace(R.id.mobContainer, registrationStep4Fragment, tag9)
                beginTransaction9.addToBackStack(tag9)
                beginTransaction9.commit()
            } catch (e10: Exception) {
                Timber.d(e10)
            }
        } else if (event is NavigationEvent.RegistrationStep5) {
            val supportFragmentManager = navigator.supportFragmentManager
            val registrationStep5Fragment = RegistrationStep5Fragment()
            val tag10 = RegistrationStep5Fragment.TAG
            try {
                val beginTransaction10 = supportFragmentManager.beginTransaction()
                supportFragmentManager.popBackStackImmediate(
                    tag10,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                beginTransaction10.replace(R.id.mobContainer, registrationStep5Fragment, tag10)
                beginTransaction10.addToBackStack(tag10)
                beginTransaction10.commit()
            } catch (e11: Exception) {
                Timber.d(e11)
            }
        } else if (event is NavigationEvent.RegistrationStep6) {
            val supportFragmentManager = navigator.supportFragmentManager
            // RegistrationStep6Fragment is an import alias of ConsentsStepFragment. This branch
            // and the ConsentsStep branch below therefore show the same fragment class under the
            // same tag.
            val registrationStep6Fragment = RegistrationStep6Fragment()
            val tag11 = RegistrationStep6Fragment.TAG
            try {
                val beginTransaction11 = supportFragmentManager.beginTransaction()
                supportFragmentManager.popBackStackImmediate(
                    tag11,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                beginTransaction11.replace(R.id.mobContainer, registrationStep6Fragment, tag11)
                beginTransaction11.addToBackStack(tag11)
                beginTransaction11.commit()
            } catch (e12: Exception) {
                Timber.d(e12)
            }
        } else if (event is NavigationEvent.RegistrationCompleted) {
            val supportFragmentManager = navigator.supportFragmentManager
            val registrationCompletedFragment = RegistrationCompletedFragment()
            val tag12 = RegistrationCompletedFragment.TAG
            try {
                val beginTransaction12 = supportFragmentManager.beginTransaction()
                supportFragmentManager.popBackStackImmediate(
                    tag12,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                beginTransaction12.replace(R.id.mobContainer, registrationCompletedFragment, tag12)
                beginTransaction12.addToBackStack(tag12)
                beginTransaction12.commit()
            } catch (e13: Exception) {
                Timber.d(e13)
            }
        } else if (event is NavigationEvent.ConsentsStep) {
            val supportFragmentManager = navigator.supportFragmentManager
            val consentsStepFragment = ConsentsStepFragment()
            val tag13 = ConsentsStepFragment.TAG
            try {
                val beginTransaction13 = supportFragmentManager.beginTransaction()
                supportFragmentManager.popBackStackImmediate(
                    tag13,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                beginTransaction13.replace(R.id.mobContainer, consentsStepFragment, tag13)
                beginTransaction13.addToBackStack(tag13)
                beginTransaction13.commit()
            } catch (e14: Exception) {
                Timber.d(e14)
            }
        } else if (event is NavigationEvent.RegistrationBusinessStep1) {
            val supportFragmentManager = navigator.supportFragmentManager
            // RegistrationBusinessStep1Fragment is an import alias of otp.ReviewFragment, so this
            // branch and the Review branch build the same fragment class with the same TAG. Here
            // it slides in over the current screen with add. Review instead pops any entry with
            // that tag and replaces.
            val registrationBusinessStep1Fragment =
                RegistrationBusinessStep1Fragment()
            val tag14 = RegistrationBusinessStep1Fragment.TAG
            try {
                val beginTransaction14 = supportFragmentManager.beginTransaction()
                beginTransaction14.setCustomAnimations(
                    R.anim.slide_in,
                    0,
                    0,
                    R.anim.slide_out
                )
                beginTransaction14.add(
                    R.id.mobContainer,
                    registrationBusinessStep1Fragment,
                    tag14
                )
                beginTransaction14.addToBackStack(tag14)
                beginTransaction14.commit()
            } catch (e15: Exception) {
                Timber.d(e15)
            }
        } else if (event is NavigationEvent.RegistrationBusinessStep2) {
            val supportFragmentManager = navigator.supportFragmentManager
            val registrationBusinessStep2Fragment =
                RegistrationBusinessStep2Fragment()
            val tag15 = RegistrationBusinessStep2Fragment.TAG
            try {
                val beginTransaction15 = supportFragmentManager.beginTransaction()
                supportFragmentManager.popBackStackImmediate(
                    tag15,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                beginTransaction15.replace(R.id.mobContainer, registrationBusinessStep2Fragment, tag15)
                beginTransaction15.addToBackStack(tag15)
                beginTransaction15.commit()
            } catch (e16: Exception) {
                Timber.d(e16)
            }
        } else if (event is NavigationEvent.Review) {
            val supportFragmentManager = navigator.supportFragmentManager
            val reviewFragment = ReviewFragment()
            val tag16 = ReviewFragment.TAG
            try {
                val beginTransaction16 = supportFragmentManager.beginTransaction()
                supportFragmentManager.popBackStackImmediate(
                    tag16,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                beginTransaction16.replace(R.id.mobContainer, reviewFragment, tag16)
                beginTransaction16.addToBackStack(tag16)
                beginTransaction16.commit()
            } catch (e17: Exception) {
                Timber.d(e17)
            }
        } else if (event is NavigationEvent.Profile) {
            val supportFragmentManager = navigator.supportFragmentManager
            val profileFragment = ProfileFragment()
            val tag17 = ProfileFragment.TAG
            try {
                val beginTransaction17 = supportFragmentManager.beginTransaction()
                supportFragmentManager.popBackStackImmediate(
                    tag17,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                beginTransaction17.replace(R.id.mobContainer, profileFragment, tag17)
                beginTransaction17.addToBackStack(tag17)
                beginTransaction17.commit()
            } catch (e18: Exception) {
                Timber.d(e18)
            }
        } else if (event is NavigationEvent.LoginSecondaryAction) {
            val supportFragmentManager = navigator.supportFragmentManager
            val credentialRecoveryStep1Fragment =
                CredentialRecoveryStep1Fragment()
            val tag18 = CredentialRecoveryStep1Fragment.TAG
            try {
                val beginTransaction18 = supportFragmentManager.beginTransaction()
                supportFragmentManager.popBackStackImmediate(
                    tag18,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                beginTransaction18.replace(R.id.mobContainer, credentialRecoveryStep1Fragment, tag18)
                beginTransaction18.addToBackStack(tag18)
                beginTransaction18.commit()
            } catch (e19: Exception) {
                Timber.d(e19)
            }
        } else if (event is NavigationEvent.WaitPg) {
            val supportFragmentManager = navigator.supportFragmentManager
            // The literal "WaitPGFragment", with a capital G, is both the fragment tag and the
            // back stack name. Any lookup of this screen must use the same spelling.
            val waitPgFragment = WaitPgFragment()
            try {
                val beginTransaction19 = supportFragmentManager.beginTransaction()
                supportFragmentManager.popBackStackImmediate(
                    "WaitPGFragment",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                beginTransaction19.replace(R.id.mobContainer, waitPgFragment, "WaitPGFragment")
                beginTransaction19.addToBackStack("WaitPGFragment")
                beginTransaction19.commit()
            } catch (e20: Exception) {
                Timber.d(e20)
            }
        } else if (event is NavigationEvent.DataEnrichment) {
            // The data enrichment activity is started through dataEnrichmentLauncher with no
            // launch options, so its result goes to that launcher's callback. The forward bundle
            // and action extras are assembled in the same order as in the home branch.
            val launcher = navigator.dataEnrichmentLauncher
            // createActivityBundle is the import alias of createForwardBundleOrNull. The event
            // data is passed as the payload for NAV_ACTION_BULLETS_FRAGMENT.
            val createForwardBundle = createActivityBundle(
                navigator,
                "NAV_ACTION_BULLETS_FRAGMENT",
                event.data,
                4
            )
            val onNavigationAction = Intent(navigator, MissingMandatoryDataActivity::class.java)
            val forwardBundle = getForwardBundle(navigator)
            if (forwardBundle != null) {
                onNavigationAction.putExtra("BUNDLE_FORWARD_KEY", forwardBundle)
            }
            onNavigationAction.putExtras(createForwardBundle)
            launcher.launch(onNavigationAction, null)
            // The new activity slides in, and the exit animation 0 leaves this activity without
            // one.
            navigator.overridePendingTransition(R.anim.slide_in, 0)
        } else if (event is NavigationEvent.ServizioAssistenza || event is NavigationEvent.ServizioAssistenzaFragment) {
            // Also the assistance that the registration, recovery and WaitPg screens open (ServizioAssistenzaFragment).
            val createForwardBundle2 =
                createForwardBundle(navigator, "NAV_ACTION_SERVIZIO_ASSISTENZA", (event as? NavigationEvent.ServizioAssistenza)?.data ?: (event as NavigationEvent.ServizioAssistenzaFragment).data)
            // The payload comes from whichever of the two event types arrived. The menu activity
            // is started with the forward bundle and the NAV_ACTION_SERVIZIO_ASSISTENZA extras,
            // built as in the home branch but without clearing the task, so Back returns here.
            val intent =
                Intent(navigator, MenuActivity::class.java)
            val bundle3 = getForwardBundle(navigator)
            if (bundle3 != null) {
                intent.putExtra("BUNDLE_FORWARD_KEY", bundle3)
            }
            intent.putExtras(createForwardBundle2)
            navigator.startActivity(intent)
            navigator.overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
        } else if (event is NavigationEvent.ModifyTemporaryPassword) {
            val supportFragmentManager = navigator.supportFragmentManager
            // The change-password fragment receives the temporary-password flag, the temporary
            // password and the username from the event.
            val changePasswordFragment = ChangePasswordFragment.newInstance(
                event.temporaryPwdBoolean,
                event.temporaryPwd,
                event.username
            )
            val tag19 = ChangePasswordFragment.TAG
            try {
                val beginTransaction20 = supportFragmentManager.beginTransaction()
                supportFragmentManager.popBackStackImmediate(
                    tag19,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                beginTransaction20.replace(R.id.mobContainer, changePasswordFragment, tag19)
                beginTransaction20.addToBackStack(tag19)
                beginTransaction20.commit()
            } catch (e21: Exception) {
                Timber.d(e21)
            }
        } else if (event is NavigationEvent.EmailAlreadyPresent) {
            val supportFragmentManager = navigator.supportFragmentManager
            val emailAlreadyPresentModalFragment: DialogFragment =
                EmailAlreadyPresentModalFragment()
            // CANONICAL_NAME, not TAG, is the fragment tag for this dialog and for the
            // wrong-credentials dialog. findFragmentByTag for either must use it.
            emailAlreadyPresentModalFragment.show(
                supportFragmentManager,
                EmailAlreadyPresentModalFragment.CANONICAL_NAME
            )
        } else if (event is NavigationEvent.CfAlreadyPresent) {
            val supportFragmentManager = navigator.supportFragmentManager
            val cfAlreadyPresentFragment: DialogFragment = CfAlreadyPresentFragment()
            // This dialog is tagged with TAG, unlike the two dialogs that use CANONICAL_NAME.
            cfAlreadyPresentFragment.show(supportFragmentManager, CfAlreadyPresentFragment.TAG)
        } else if (event is NavigationEvent.WrongCredentials) {
            val supportFragmentManager = navigator.supportFragmentManager
            val wrongCredentialsModalFragment: DialogFragment = WrongCredentialsModalFragment()
            wrongCredentialsModalFragment.show(
                supportFragmentManager,
                WrongCredentialsModalFragment.CANONICAL_NAME
            )
        } else if (event is NavigationEvent.DeepLinkChangeMail) {
            // showLoading() runs on the calling thread before any request is built.
            navigator.showLoading()
            val viewModel4 = navigator.getViewModel()
            val data = event.data
            // Null event data or null fields fall back to empty strings, so the request is still
            // built and sent.
            val otp = data?.otp ?: ""
            val email = data?.email ?: ""
            val uuid = data?.uuid ?: ""
            val currentTimeMillis = System.currentTimeMillis()
            // The same currentTimeMillis value goes into the signature and into VerifyOtpRequest,
            // so both carry one instant.
            val signature = HmacSigner.signNullable(uuid, 1, currentTimeMillis, "HMAC_KEY_PLACEHOLDER")
            val apiClient = SessionManager.apiService.api as LoginApi
            // the signature is pipe-separated; its third part is the HMAC
            val hmac = signature.split(Regex("\\|")).toTypedArray()[2]
            val verifyOtp = apiClient
                .verifyOtp(1, hmac, VerifyOtpRequest(otp, "1", uuid, currentTimeMillis))
                .map(ResponseMappers.BODY)
            // Each map step runs only on success: the body is extracted, then passed through
            // OtpVerifiedMapper with the email and true, then through SessionMapper. onErrorReturn
            // turns any failure into the ERROR value, so the LiveData gets an item instead of an
            // error. subscribeOn(io) runs the network call off the main thread.
            val verified = verifyOtp.map(OtpVerifiedMapper(navigator, email, true))
            val mapped = verified.map(SessionMapper(navigator, 1))
            (mapped.onErrorReturn(ResponseMappers.ERROR).subscribeOn(Schedulers.io())).toLiveData(null).observe(navigator, AuthResultObserver(navigator, 0))
        } else if (event is NavigationEvent.DeepLinkConfirm) {
            navigator.showLoading()
            val authenticationViewModelMode2 = navigator.getViewModel()
            val data = event.data
            val code = data?.h ?: ""
            val username = data?.u ?: ""
            val bundleId = data?.b ?: ""
            // Login state is read once, when the event arrives, and it selects one of two chains.
            val logged = UserRepository.mobUser.isLogged
            // a logged user is logged out before the confirmation is sent
            val confirmation = if (logged) {
                // andThen subscribes to the request only after the logout completes, so a failed
                // logout skips the request and errors the whole chain. ignoreElement drops the
                // request's value and keeps only completion or error.
                SessionManager.INSTANCE.logout(navigator)
                    .andThen(SessionManager.INSTANCE.createRequest(bundleId, username, code).ignoreElement())
                    .subscribeOn(Schedulers.io())
            } else {
                SessionManager.INSTANCE.createRequest(bundleId, username, code).ignoreElement()
                    .subscribeOn(Schedulers.io())
            }
            // Only the subscribeOn nearest the source takes effect, so the io scheduler set inside
            // each chain wins. observeOn moves the loading callbacks and everything downstream to
            // the main thread.
            val onNavigationAction8 = Completable.wrap(confirmation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(LoadingConsumer(null, 4))
                .doOnError(LoadingConsumer(null, 5))
                .doOnComplete(LoadingAction(null, 2))
            // The single true event is emitted only after the confirmation chain completes. An
            // error gives a false one instead.
            val dataEnrichmentActivityResult2 = SingleEvent(true)
            // toFlowable(DROP) gives a Flowable that discards items arriving without downstream
            // demand. Here the stream carries a single event.
            val flowable = onNavigationAction8.andThen(Observable.just(dataEnrichmentActivityResult2))
                .onErrorReturnItem(SingleEvent(false))
                .toFlowable(BackpressureStrategy.DROP)
            flowable.toLiveData(null)
                .observe(
                    navigator,
                    AuthResultObserver(navigator, 1)
                )
        } else if (event is NavigationEvent.DeepLinkConfirmReset) {
            navigator.showLoading()
            val authenticationViewModelMode3 = navigator.getViewModel()
            val data = event.data
            val token = data?.a ?: ""
            val email = data?.b ?: ""
            val password = data?.c ?: ""
            val confirmation = data?.d ?: ""
            // Fields a to d receive the four deep-link values in the same order. ts is the current
            // time formatted with SessionManager.isoDateFormat.
            val generatePasswordRequest = GeneratePasswordRequest()
            generatePasswordRequest.a = token
            generatePasswordRequest.b = email
            generatePasswordRequest.c = password
            generatePasswordRequest.d = confirmation
            generatePasswordRequest.ts = SessionManager.isoDateFormat.format(System.currentTimeMillis())
            // KotlinJsonAdapterFactory lets Moshi serialize the Kotlin class by reflection. A new
            // Moshi instance is built for every reset event.
            val builder = Moshi.Builder()
            builder.add(KotlinJsonAdapterFactory())
            // The JSON text is what FormatUtils.signPayload signs, so any change to field names or
            // values changes the signed body. The result is the only argument of generatePassword.
            // The chain then maps the body, runs ApiMappers.RESULT on success, and replaces any
            // error with the stream from ErrorMappers.RESULT before observation.
            val bodyHmac = FormatUtils.signPayload(
                builder.build().adapter(GeneratePasswordRequest::class.java).toJson(generatePasswordRequest),
                1,
                "HMAC_KEY_PLACEHOLDER"
            )
            ((SessionManager.apiService.api as LoginApi).generatePassword(bodyHmac)
                    .map(PasswordMappers.BODY)
                    .doOnSuccess(ApiMappers.RESULT)
                    .onErrorResumeNext(ErrorMappers.RESULT)).toLiveData(null).observe(
                navigator,
                AuthResultObserver(navigator, 2)
            )
        } else if (event is NavigationEvent.Consensi) {
            // The consents' editor, from the consents step's "edit consents".
            val tag = ConsensiFragment.TAG
            // Same pop-then-replace pattern as the registration steps, with a new
            // ConsensiFragment.
            try {
                val transaction = navigator.supportFragmentManager.beginTransaction()
                navigator.supportFragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                transaction.replace(R.id.mobContainer, ConsensiFragment(), tag)
                transaction.addToBackStack(tag)
                transaction.commit()
            } catch (e: Exception) {
                Timber.d(e)
            }
        } else if (event is NavigationEvent.CloseRegistration) {
            // The registration steps' close icon leaves the registration, as the address step's does.
            navigator.finish()
        } else {
            // An event type with no branch here changes nothing on screen and is only logged.
            Timber.d("Skip")
        }
    }

}
