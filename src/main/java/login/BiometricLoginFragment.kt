package login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import app.account.AccountProvider
import app.binding.BiometricLoginBinding
import app.core2.BindingFragment
import app.nav.event.HomeNavEventData
import app.nav.event.NavigationEvent
import it.nornevel.move.R
import it.nornevel.move.widget.Toolbar

/**
 * Quick sign-in with the account kept on the device (the user enabled it in the profile). The
 * button shows the device's biometric prompt; the account signs in only once the prompt accepts.
 */
class BiometricLoginFragment : BindingFragment<BiometricLoginBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): BiometricLoginBinding =
        BiometricLoginBinding.inflate(inflater, container, attachToRoot)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val account = AccountProvider.getInstance(requireContext()).readUserAccount()
        binding.biometricUsername.text = account?.username ?: ""
        binding.biometricNavBar.setOnIconStartClickListener { requireActivity().onBackPressed() }
        binding.biometricLoginButton.isEnabled = account != null
        binding.biometricLoginButton.setOnClickListener {
            account?.let {
                BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()), object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        login(it.username, it.password, true) {
                            navigate(NavigationEvent.HomeActivityStart(HomeNavEventData()))
                        }
                    }
                }).authenticate(BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(R.string.biometric_login_prompt_title))
                    .setNegativeButtonText(getString(R.string.biometric_login_prompt_cancel))
                    .build())
            }
        }
    }

    override fun getToolbarType(): Toolbar.ToolbarType = Toolbar.ToolbarType.HIDDEN

    override fun getScreenName(): String = "login_biometrico"
}
