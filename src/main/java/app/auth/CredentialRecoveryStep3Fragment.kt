/*
 * Shows the third credential-recovery screen, labelling an e-mail option and an SMS option with
 * the address and number taken from the fragment arguments. onViewCreated fills both labels, wires
 * the confirm and assistance clicks, and observes missingData on the shared view model.
 * handleError shows CredentialRecoveryException messages itself and passes every other error to
 * BaseFragment.
 */
package app.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.parseAsHtml
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.alerts.showError
import app.binding.CredentialRecoveryStep3Binding
import app.core2.BaseFragment
import app.core2.EventObserver
import app.core2.applyBoldTypeface
import app.recovery.CredentialRecoveryEmailViewModel
import app.recovery.CredentialRecoveryException
import it.nornevel.move.R
import it.nornevel.move.widget.Toolbar

class CredentialRecoveryStep3Fragment : BaseFragment() {

    companion object {

        @JvmField
        val TAG: String = CredentialRecoveryStep3Fragment::class.java.canonicalName ?: ""

        // Canonical name of the companion class, used as the fragment tag
        val CANONICAL_NAME: String =
            this::class.java.canonicalName ?: ""
    }

    /**
     * Scoped to the host activity, so fragments in that activity share one instance and its state.
     */
    val viewModel: CredentialRecoveryEmailViewModel by activityViewModels()

    @JvmField
    val email = lazy { requireArguments().getString("BUNDLE_KEY_EMAIL") ?: "" }

    @JvmField
    val phoneNumber = lazy { requireArguments().getString("BUNDLE_KEY_PHONE_NUMBER") ?: "" }

    override fun getToolbarType(): Toolbar.ToolbarType = Toolbar.default(R.string.toolbar_credentials_recovery)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        return CredentialRecoveryStep3Binding.inflate(inflater, container, attachToRoot)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The resource string is formatted with the e-mail, parsed as HTML so its markup is
        // rendered, and then passed through applyBoldTypeface.
        binding<CredentialRecoveryStep3Binding>().emailRadioButton.text =
            getString(
                R.string.credentials_recovery_step3_email,
                email.value
            ).parseAsHtml().applyBoldTypeface(requireContext())
        binding<CredentialRecoveryStep3Binding>().smsRadioButton.text = getString(
            R.string.credentials_recovery_step3_sms,
            phoneNumber.value
        ).parseAsHtml().applyBoldTypeface(requireContext())

        // Confirm and assistance use the same listener class. The second argument, 1 here and 0
        // below, is what tells the two clicks apart.
        binding<CredentialRecoveryStep3Binding>().confirmButton.setOnClickListener(
            RecoveryOptionClickListener(
                this,
                1
            )
        )

        binding<CredentialRecoveryStep3Binding>().assistance.setOnClickListener(
            RecoveryOptionClickListener(
                this,
                0
            )
        )

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // added again on the next onViewCreated.
        viewModel.missingData.observe(viewLifecycleOwner, EventObserver(RecoveryCompletedAction(this)))
    }

    override fun handleError(throwable: Throwable) {
        when (throwable) {

            is CredentialRecoveryException -> showError(this, throwable.message)

            else -> {
                super.handleError(throwable)
            }
        }
    }


}
