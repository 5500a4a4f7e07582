/*
 * Builds the screen for changing the mobile number, with a new-number field and a repeat field,
 * each watched for text changes. updateSaveEnabled enables save only when both texts pass
 * PhoneValidator and are exactly equal. The user data and error events from the activity-scoped
 * AccountViewModel are observed with ProfileObserver2.
 */
package app.account2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsTracker
import app.binding.ChangePhoneBinding
import app.core2.BaseFragment
import app.core2.PhoneValidator
import login.reset.AccountViewModel
import it.nornevel.move.R
import it.nornevel.move.widget.Toolbar

class ChangePhoneFragment : BaseFragment() {

    val viewModel by activityViewModels<AccountViewModel>()
    /**
     * Survives view recreation, so the screen view is tracked once per instance until
     * resetLoadState clears the flag.
     */
    private var initialized: Boolean = false

    override fun getToolbarType(): Toolbar.ToolbarType = Toolbar.default(R.string.toolbar_modifica_cellulare)

    fun resetLoadState() { initialized = false }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ViewBinding {
        return ChangePhoneBinding.inflate(inflater, null, false)
    }

    companion object {
        /**
         * Taken from the companion's class, so the name ends in ".Companion".
         */
        val TAG: String = javaClass.canonicalName.orEmpty()

        @JvmStatic
        fun updateSaveEnabled(bindingFragment: ChangePhoneFragment, newTextFieldValue: String, repeatTextFieldValue: String) {
            val newPhoneNumberValue = PhoneValidator.isValid(newTextFieldValue)
            val repeatPhoneNumberValue = PhoneValidator.isValid(repeatTextFieldValue)
            val phoneNumberMatchCondition = newTextFieldValue == repeatTextFieldValue

            val isPhoneNumberVisible = (newPhoneNumberValue && repeatPhoneNumberValue) && phoneNumberMatchCondition
            (bindingFragment.binding as ChangePhoneBinding).saveButton.isEnabled = isPhoneNumberVisible
        }
    }

    override fun getScreenName(): String = "changemobile_1"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both sources use ProfileObserver2; the number (0 for the loaded user, 1 for errors)
        // tells it which one it is handling.
        viewModel.loadUser(this).observe(viewLifecycleOwner, ProfileObserver2(this, 0))
        viewModel.errorEvent.observe(viewLifecycleOwner, ProfileObserver2(this, 1))

        // each TextField delegates to its inner input view
        val newTextField by (binding as ChangePhoneBinding).newPhoneField
        val repeatNewTextField by (binding as ChangePhoneBinding).repeatPhoneField
        newTextField.addTextChangedListener(PhoneTextWatcher(this))
        repeatNewTextField.addTextChangedListener(PhoneNumberWatcher(this))
        (binding as ChangePhoneBinding).saveButton.setOnClickListener(ClickDispatcher(this))

        // Same once-per-instance analytics guard as in the password screen, passing the fragment
        // as the screen source.
        if(!initialized) {
            initialized = true
            AnalyticsTracker.get().trackView(requireContext(), this, null)
        }
    }
}
