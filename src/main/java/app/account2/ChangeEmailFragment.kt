/*
 * Lets the user replace the account e-mail by typing the new address twice, and allows saving only
 * when validateNewEmail accepts the pair. The old address comes from the user loaded through the
 * shared view model. Text watchers on the two entry fields call back into the fragment, and each
 * watcher is handed the opposite field. A click dispatcher handles the save button. A success
 * modal's timeout dismisses the screen through a navigation event.
 */
package app.account2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.analytics.AnalyticsTracker
import app.binding.ChangeEmailBinding
import app.core2.BindingFragment
import it.nornevel.move.R
import it.nornevel.move.widget.Toolbar
import app.nav.event.NavigationEvent
import transition.ModalGenericSuccessFragment
import app.validation.EmailValidator
import login.reset.AccountViewModel

class ChangeEmailFragment : BindingFragment<ChangeEmailBinding>(), ModalGenericSuccessFragment.OnTimeoutListener {
    override fun getToolbarType(): Toolbar.ToolbarType
        = Toolbar.default(R.string.toolbar_modifica_email)
    @JvmField var isPendingChange: Boolean = false
    /**
     * Set on the first onViewCreated so the screen view is tracked once per fragment instance,
     * even when the view is re-created. resetInitialized clears it so that the next onViewCreated
     * tracks again.
     */
    var initialized = false
    /**
     * Scoped to the activity, so other fragments of the same activity share this AccountViewModel
     * instance.
     */
    val viewModel by activityViewModels<AccountViewModel>()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ChangeEmailBinding {
        // Only the inflater is used; container and attachToRoot are not passed to the generated
        // inflate.
        return ChangeEmailBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The user's address fills the old-address field; the request's errors show as a dialog.
        viewModel.loadUser(this).observe(viewLifecycleOwner, ProfileObserver(this, 0))
        viewModel.errorEvent.observe(viewLifecycleOwner, ProfileObserver(this, 1))
        val newEmailField = binding.newEmailField
        val confirmEmailField = binding.confirmEmailField
        // Reading these delegated locals goes through TextField.getValue, which yields the field's
        // EditText that the watchers are attached to.
        val newTextField by newEmailField
        val confirmTextField by confirmEmailField
        newTextField.addTextChangedListener(EmailWatcher(this, confirmEmailField))
        confirmTextField.addTextChangedListener(ContactEmailWatcher(this, newEmailField))
        // The watchers enable it only for a valid, confirmed new address (validateNewEmail)
        binding.saveButton.setOnClickListener(ClickDispatcher(this))
        if (!initialized) {
            initialized = true
            val tracker = AnalyticsTracker.instance
            tracker.trackView(requireContext(), this, null)
        }
    }

    fun resetInitialized() {
        initialized = false
    }

    /**
     * Called when the success modal's timer ends; the screen is dismissed rather than navigating
     * elsewhere.
     */
    override fun onTimeout() {
        postNavEvent(NavigationEvent.Dismiss)
    }

    fun getScreenSection(): String {
        return "general"
    }

    override fun getScreenName(): String {
        return "changeusername_1"
    }

    companion object {

        @JvmField
        val companion = this

        private val className = this::class.java.canonicalName.orEmpty()

        /** The property references the e-mail watchers hand to the TextField delegates; TextField.getValue reads only its field. */
        @JvmField
        val propertyRefs: Array<kotlin.reflect.KProperty<*>> = Array(2) { ChangeEmailFragment::initialized }

        /** The editor of an e-mail field, as EmailWatcher reads it. */
        @JvmStatic
        fun getEditText(field: it.nornevel.move.widget.TextField): android.widget.EditText = field.getValue(null, propertyRefs[0])

        /**
         * Recomputes the save button state on every call, and disables it first, so any rejected
         * pair leaves it disabled. If either address fails EmailValidator, no error is set or
         * cleared, so earlier errors stay on screen. For example, two matching valid entries equal
         * to the old address mark the new field, while two valid but different entries mark the
         * confirm field.
         */
        @JvmStatic
        fun validateNewEmail(fragment: ChangeEmailFragment, newEmail: String?, confirmEmail: String?) {
            fragment.binding.saveButton.isEnabled = false
            if (EmailValidator.isValidEmail(newEmail) && EmailValidator.isValidEmail(confirmEmail)) {
                if(newEmail == confirmEmail) {
                    // This is plain string equality, so addresses that differ only in letter case
                    // count as different here.
                    if (newEmail == fragment.binding.oldEmailArea.getValue()) {
                        fragment.binding.newEmailField.error =
                            fragment.getString(R.string.old_and_new_email_are_the_same)
                    } else {
                        // Both fields' errors are cleared before saving is enabled.
                        fragment.binding.newEmailField.resetError()
                        fragment.binding.confirmEmailField.resetError()
                        fragment.binding.saveButton.isEnabled = true
                    }
                } else {
                    fragment.binding.confirmEmailField.error = fragment.getString(R.string.emails_do_not_match)
                }
            }
        }

    }


}
