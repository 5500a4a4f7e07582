/*
 * A confirmation screen for single sign-on that receives mail, password, name and a resume flag
 * through its arguments. It shows the mail and name. The enter button starts the sign-in, which on
 * success opens HomeActivity as a fresh task. Sign-in results are observed through
 * LoginStateObserver in mode 0. Unlike the plain login screen, the view is tracked on every
 * resume.
 */
package app.auth

import app.nav.event.NavEventBundleKt.createForwardBundle
import app.nav.event.NavEventBundleKt.getForwardBundle
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsTracker
import app.recovery.CredentialRecoveryDataViewModel
import it.nornevel.move.core.home.HomeActivity
import app.binding.LoginSsoBinding
import ui2.applyInsetsListenerWithView
import app.core2.BaseFragment

class LoginSsoFragment : BaseFragment() {

    val viewModel: CredentialRecoveryDataViewModel by viewModels()

    companion object Factory {
        @JvmField
        val FACTORY = this

        @JvmField
        val TAG = this::class.java.canonicalName

        // Each value is stored under a "LoginSSOFragment." key, and onViewCreated and
        // startSsoLogin read those same keys back.
        fun newInstance(
            mail: String,
            password: String,
            fullName: String,
            fromResume: Boolean,
        ): LoginSsoFragment {
            val bundle = Bundle()
            bundle.putString("LoginSSOFragment.MAIL", mail)
            bundle.putString("LoginSSOFragment.PASSWORD", password)
            bundle.putString("LoginSSOFragment.NAME", fullName)
            bundle.putBoolean("LoginSSOFragment.FROM_RESUME", fromResume)

            val fragment = LoginSsoFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ) = LoginSsoBinding.inflate(
        layoutInflater,
        container,
        attachToRoot
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireBinding() as LoginSsoBinding) {
            // Only the top inset is applied to the root view.
            root.applyInsetsListenerWithView(top = true)
            loginSsoEmailTextView.text = arguments?.getString("LoginSSOFragment.MAIL")
            loginSsoNameTextView.text = arguments?.getString("LoginSSOFragment.NAME")

            viewModel.fetchedMainDataProperty.get().observe(
                viewLifecycleOwner,
                LoginStateObserver(this@LoginSsoFragment, 0)
            )

            // One listener type serves both buttons: mode 0 is on the enter button and mode 1 on
            // the close button.
            loginSsoEnterButton.setOnClickListener(SsoClickListener(this@LoginSsoFragment, 0))
            loginSsoCloseButton.setOnClickListener(SsoClickListener(this@LoginSsoFragment, 1))
        }
    }

    /** The data-enrichment flow started after sign-in came back: the sign-in goes on. */
    fun onDataEnrichmentResult() = fetchServiceStatus()

    fun navigateToHome() {
        val activity: Activity = requireActivity()
        // The home action bundle is built before the intent so that it can be merged in as extras
        // at the end.
        val bundle = createForwardBundle(requireActivity(), "NAV_ACTION_HOME", null)
        val intent = Intent(activity, HomeActivity::class.java)
        // NEW_TASK together with CLEAR_TASK removes the current task's activities, so HomeActivity
        // becomes the new root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Any forward bundle stored on the activity is passed along under its own key, and nothing
        // is added when there is none.
        getForwardBundle(activity)?.let {
            intent.putExtra("BUNDLE_FORWARD_KEY", it)
        }
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    fun startSsoLogin() {
        // The login type is recorded before the login call so that analytics sent during sign-in
        // already carry it.
        AnalyticsTracker.instance.setLoginType("sso")
        // Missing arguments become empty text through orEmpty. Remember-me is always true, and
        // navigateToHome runs as the completion callback.
        login(
            arguments?.getString("LoginSSOFragment.MAIL").orEmpty(),
            arguments?.getString("LoginSSOFragment.PASSWORD").orEmpty(),
            true,
            ::navigateToHome
        )
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.instance.trackView(
            requireContext(),
            this,
            null
        )
    }

    fun getNavigationType(): Int {
        return 2
    }

    fun onResetState() {}
}
