package login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account.AccountProvider
import app.binding.BiometricLoginBinding
import app.core2.BindingFragment
import app.nav.event.HomeNavEventData
import app.nav.event.NavigationEvent
import it.nornevel.move.widget.Toolbar

/**
 * Quick sign-in with the account kept on the device (the user enabled it in the profile). The
 * device's biometric prompt is not part of this build: the user confirms with the button instead.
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
                login(it.username, it.password, true) {
                    navigate(NavigationEvent.HomeActivityStart(HomeNavEventData()))
                }
            }
        }
    }

    override fun getToolbarType(): Toolbar.ToolbarType = Toolbar.ToolbarType.HIDDEN

    override fun getScreenName(): String = "login_biometrico"
}
