package app.onboarding

import app.binding.SplashBinding
import app.core2.BindingFragment
import app.dialog.ShowMissingDataAction
import app.nav.event.HomeNavEventData
import app.nav.event.NavigationEvent
import viewmodel.LoginViewModel

/**
 * The start screen's sign-in side, as its observers (StartupObserver, LoginFallbackLambda) name
 * it; SplashFragment is the screen. It holds the start view model and signs in silently with the
 * account kept by the shared-account provider.
 */
abstract class LoginFragment : BindingFragment<SplashBinding>() {

    lateinit var viewModel: LoginViewModel

    /** Signs in with the given credentials and runs onSuccess once the session is open. */
    fun performLogin(username: String, password: String, refreshUserInfo: Boolean, onSuccess: () -> Unit) {
        login(username, password, refreshUserInfo, onSuccess)
    }

    /** The data-enrichment flow started from here came back done: the user goes home. */
    fun onDataEnrichmentResult() {
        ShowMissingDataAction(this).invoke()
    }

    companion object
}
