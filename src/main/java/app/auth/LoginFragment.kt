/*
 * Email and password login screen, backed by CredentialRecoveryDataViewModel. The view model's
 * missing-data event decides the next step: true shows the empty-data message, and false calls
 * login with the field values and a PostLoginAction. The three labels and buttons share one click
 * listener type, and the numbers 0, 1 and 2 tell them apart. loadedOnce keeps the view tracked
 * once per fragment instance, even when the view is rebuilt, until onResetState clears it.
 */
package app.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.parseAsHtml
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsTracker
import app.recovery.CredentialRecoveryDataViewModel
import it.nornevel.move.R
import app.binding.RegistrationBinding
import ui2.applyWindowInsets
import app.core2.BaseFragment
import app.core2.EventObserver
import app.core2.applyBoldTypeface
import app.dialog.LiveDataObserver
import app.dialog.showMessage

class LoginFragment : BaseFragment() {

    val viewModel by viewModels<CredentialRecoveryDataViewModel>()

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // Unlike the other screens here, this passes the caller's attachToRoot straight through.
        return RegistrationBinding.inflate(layoutInflater, container, attachToRoot)
    }

    // Set once the login screen view has been tracked, cleared again on reset
    private var loadedOnce = false

    fun onResetState() {
        // After this, the next onViewCreated tracks the screen view again.
        loadedOnce = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireBinding() as RegistrationBinding) {
            loginNavBar.applyWindowInsets(top = true)

            // Both fields drop focus so that neither starts out focused when the view is rebuilt.
            emailField.clearFocus()
            passwordField.clearFocus()


            // EventObserver wraps the handler, so the true or false answer comes from the view
            // model's event rather than from checks done here.
            viewModel.missingDataProperty.get().observe(viewLifecycleOwner, EventObserver {
                if (it) {
                    this@LoginFragment.showMessage(getString(R.string.empty_data))
                } else {
                    // The remember-me checkbox state is sent with the credentials, and
                    // PostLoginAction receives control once the login ends.
                    login(
                        emailField.text.toString(),
                        passwordField.text.toString(),
                        rememberMeCb.isChecked,
                        PostLoginAction(this@LoginFragment)
                    )
                }
            })

            // The main-data result is handled by LiveDataObserver, tied to the view lifecycle so
            // it stops when the view is destroyed.
            viewModel.fetchedMainDataProperty.get()
                .observe(viewLifecycleOwner, LiveDataObserver(this@LoginFragment))

            // The warning string is parsed as HTML first, and only then is the bold typeface
            // applied to the resulting text.
            credentialsWarningTv.text = getString(R.string.login_nornevel_credentials_warning_message).parseAsHtml().applyBoldTypeface(requireContext())

            loginNavBar.setOnIconStartClickListener { requireActivity().onBackPressed() }

            passwordLostLabel.setOnClickListener(LoginClickListener(this@LoginFragment, 0))

            registrationLabel.setOnClickListener(LoginClickListener(this@LoginFragment, 1))

            loginButton.setOnClickListener(LoginClickListener(this@LoginFragment, 2))

            // The email is prefilled only when the caller sets this flag and the view model
            // returns a current user; otherwise the field keeps its content.
            if (arguments?.getBoolean("BUNDLE_KEY_FILL_USERNAME") == true) {
                viewModel.readCurrentUser()?.let {
                    emailField.setText(it.username)
                }
            }

            // The check and set happen together, so returning to this screen without a reset does
            // not track the view a second time.
            if (!loadedOnce) {
                loadedOnce = true
                AnalyticsTracker.instance.trackView(
                    requireContext(),
                    this@LoginFragment,
                    null
                )
            }
        }
    }

    companion object {

        const val DEFAULT_FLAG = 0
    }

    /** The data-enrichment flow started after sign-in came back: the sign-in goes on. */
    fun onDataEnrichmentResult() = fetchServiceStatus()

    override fun getScreenName(): String {
        return "login"
    }

    fun getNavigationType(): Int {
        return 2
    }

    fun getAnalyticsName(): String {
        return "login"
    }
}

/** The login screen's click listener under the name the screen uses. */
typealias LoginClickListener = RegistrationClickListener
