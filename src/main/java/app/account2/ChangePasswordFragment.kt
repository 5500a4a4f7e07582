/*
 * Builds the screen for changing a password, in one of two modes chosen by the arguments that
 * newInstance stores. With a temporary password, the current-password field is hidden and the
 * stored temporary value stands in for it; otherwise all three fields are shown and watched. The
 * companion's updateSaveEnabled and updateSaveEnabledTemporary read the field texts and decide
 * whether the save button is enabled. A tooltip anchored to the new-password field's icon is built
 * in onViewCreated, kept in tooltipInfo, and dismissed on error or when the view is destroyed.
 */
package app.account2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.account.AccountProvider
import app.analytics.AnalyticsTracker
import app.binding.ChangePasswordBinding
import androidx.core.content.ContextCompat
import app.core2.BaseFragment
import app.dialog.LiveDataObserver
import app.network.ApiException
import tracking.ScreenIdProvider
import login.reset.AccountViewModel
import it.nornevel.move.R
import it.nornevel.move.widget.Toolbar
import transition.Tooltip

class ChangePasswordFragment : BaseFragment() {

    /**
     * Read from "PASS_TEMP_KEY" in onViewCreated, where it decides which fields are shown and
     * which watchers are attached.
     */
    @JvmField var isTemporaryPassword: Boolean = false
    var isTooltipShown: Boolean = false
    /**
     * Scoped to the activity, so the same AccountViewModel instance is shared with other fragments
     * of that activity and outlives this view.
     */
    val viewModel by activityViewModels<AccountViewModel>()
    /**
     * Lives on the fragment instance rather than the view, so it stays true when the view is
     * recreated. Only resetLoadState clears it, so the screen view is tracked once per instance.
     */
    @JvmField var initialized: Boolean = false
    /**
     * Replaced in onViewCreated from the arguments, and then read by updateSaveEnabledTemporary in
     * place of a current-password field.
     */
    @JvmField var temporaryPassword: String = toString()
    /**
     * Assigned at the end of the tooltip setup in onViewCreated. onError and onDestroyView
     * dereference it, so reaching either before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tooltipInfo: Tooltip
    @JvmField var username: String = toString()

    fun resetLoadState() { initialized = false }

    /** Empties the three password fields once a change has been saved (ChangeResultObserver). */
    fun resetFields() {
        (binding as ChangePasswordBinding).currentPasswordField.setText("")
        (binding as ChangePasswordBinding).newPasswordField.setText("")
        (binding as ChangePasswordBinding).confirmPasswordField.setText("")
    }

    /**
     * Always inflates without a parent and unattached, whatever container and attachToParent are
     * passed.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ViewBinding {
        return ChangePasswordBinding.inflate(inflater, null, false)
    }

    companion object {

        @JvmField
        val companion = this

        @JvmField
        val TAG: String = javaClass.canonicalName.orEmpty()

        /**
         * The three keys must match the ones onViewCreated reads. Null strings are stored as null.
         */
        fun newInstance(temporaryPass: Boolean, passwordString: String?, user: String?): ChangePasswordFragment {
            val fragment = ChangePasswordFragment()
            fragment.arguments = Bundle().apply {
                putBoolean("PASS_TEMP_KEY", temporaryPass)
                putString("KEY_PASSWORD_TEMPORANEA_STRING", passwordString)
                putString("KEY_USERNAME_STRING", user)
            }
            return fragment
        }

        /**
         * Enables save only when all three fields are filled, the current field equals the stored
         * account password, and new and confirm are equal and pass the character check. For
         * example, with stored "abc", current "abc" and new = confirm = "Xy1!", save is enabled;
         * changing confirm to "Xy1?" disables it.
         */
        fun updateSaveEnabled(bindingFragment: ChangePasswordFragment) {
                val passwordValue = (bindingFragment.binding as ChangePasswordBinding).currentPasswordField.text.toString()
                val newPasswordValue = (bindingFragment.binding as ChangePasswordBinding).newPasswordField.text.toString()
                val confirmPasswordValue = (bindingFragment.binding as ChangePasswordBinding).confirmPasswordField.text.toString()
                //get userAccount by AccountProvider.
                val account = AccountProvider.getInstance(bindingFragment.requireContext()).readUserAccount()
                val password = account?.password
            val conditionsPassed = passwordValue.isNotEmpty() && newPasswordValue.isNotEmpty() && confirmPasswordValue.isNotEmpty()
            // With no stored password, this is true even if every field is empty. New and confirm
            // are still required to be non-empty by the regex's "+".
            val passwordConditionsPassed = if(password != null) password == passwordValue && conditionsPassed else true
            // Accepts one or more characters from '!' (0x21) to '~' (0x7E), which is visible ASCII
            // only. "new pass" fails because a space is 0x20, and accented letters fail as well.
            val newPasswordConditionsPassed = """^[\x21-\x7E]+$""".toRegex().matches(newPasswordValue) && passwordConditionsPassed
            val confirmPasswordConditionsPassed = """^[\x21-\x7E]+$""".toRegex().matches(confirmPasswordValue) && newPasswordConditionsPassed
            val isPasswordChanged = confirmPasswordConditionsPassed && (newPasswordValue == confirmPasswordValue)
            (bindingFragment.binding as ChangePasswordBinding).saveButton.isEnabled = isPasswordChanged
        }

        /**
         * Same rule as updateSaveEnabled, except that the old value comes from temporaryPassword
         * and is only checked to be non-empty.
         */
        fun updateSaveEnabledTemporary(bindingFragment: ChangePasswordFragment) {
            val passwordValue = bindingFragment.temporaryPassword
            val newPasswordValue = (bindingFragment.binding as ChangePasswordBinding).newPasswordField.text.toString()
            val confirmPasswordValue = (bindingFragment.binding as ChangePasswordBinding).confirmPasswordField.text.toString()
            val conditionsPassed = passwordValue.isNotEmpty() && newPasswordValue.isNotEmpty() && confirmPasswordValue.isNotEmpty()
            val newPasswordConditionsPassed = """^[\x21-\x7E]+$""".toRegex().matches(newPasswordValue) && conditionsPassed
            val confirmPasswordConditionsPassed = """^[\x21-\x7E]+$""".toRegex().matches(confirmPasswordValue) && newPasswordConditionsPassed
            val isPasswordChanged = confirmPasswordConditionsPassed && (newPasswordValue == confirmPasswordValue)

            (bindingFragment.binding as ChangePasswordBinding).saveButton.isEnabled = isPasswordChanged
        }
    }


    override fun getScreenName(): String = "changepassword_1"

    override fun getToolbarType(): Toolbar.ToolbarType = Toolbar.default(R.string.toolbar_modifica_password)

    /**
     * The tooltip is dismissed for every error, but a message is shown only for ApiException;
     * other throwables produce no message.
     */
    override fun onError(throwable: Throwable) {
        tooltipInfo.tooltipView.dismiss()
        if (throwable is ApiException) {
            showError(throwable.message)
        }
    }

    /**
     * Reports "changepassword_2" through an anonymous provider, an id separate from the one
     * getScreenName returns.
     */
    fun trackScreen() {
        AnalyticsTracker.get().trackView(requireContext(), object : ScreenIdProvider {
            override fun getScreenId(): String = "changepassword_2"
        }, null)
    }

    /**
     * Dismissed before super so the tooltip does not stay on screen after the view it is anchored
     * to is gone.
     */
    override fun onDestroyView() {
        tooltipInfo.tooltipView.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // recupero la password temporanea e sistemo l'UI
        arguments?.let {
            // A missing key gives the four-letter text "null", not null, because
            // String?.toString() turns null into "null". That text passes isNotEmpty in
            // updateSaveEnabledTemporary.
            temporaryPassword = (it.getString("KEY_PASSWORD_TEMPORANEA_STRING") as String?).toString()
            isTemporaryPassword = it.getBoolean("PASS_TEMP_KEY")
            username = (it.getString("KEY_USERNAME_STRING") as String?).toString()
        }

        if(isTemporaryPassword) {
            (binding as ChangePasswordBinding).currentPasswordField.visibility = View.GONE
            (binding as ChangePasswordBinding).descriptionText.text = getString(R.string.change_temporary_password_text)
            // each TextField delegates to its inner input view
            val newPasswordBinding by (binding as ChangePasswordBinding).newPasswordField
            val confirmPasswordBinding by (binding as ChangePasswordBinding).confirmPasswordField
            newPasswordBinding.addTextChangedListener(NewTemporaryPasswordWatcher(this))
            confirmPasswordBinding.addTextChangedListener(ConfirmTemporaryPasswordWatcher(this))
        } else {
            (binding as ChangePasswordBinding).currentPasswordField.visibility = View.VISIBLE
            val oldPasswordBinding by (binding as ChangePasswordBinding).currentPasswordField
            val newPasswordBinding by (binding as ChangePasswordBinding).newPasswordField
            val confirmPasswordBinding by (binding as ChangePasswordBinding).confirmPasswordField
            oldPasswordBinding.addTextChangedListener(CurrentPasswordWatcher(this))
            newPasswordBinding.addTextChangedListener(NewPasswordWatcher(this))
            confirmPasswordBinding.addTextChangedListener(ConfirmPasswordWatcher(this))
        }

        // Inflated with no parent, so rootView here is the inflated view itself.
        val tooltipView = LayoutInflater.from(context).inflate(R.layout.layout_view_tooltip, null)
        val view = tooltipView.rootView
        val title= view.findViewById<TextView>(R.id.tooltip_title)
        title.visibility = View.GONE
        view.findViewById<TextView>(R.id.tooltip_body).text = getString(R.string.tooltip_password_description)
        val close : ImageView = tooltipView.rootView.findViewById<AppCompatImageView>(R.id.btn_close)

        val container = Tooltip.TooltipAnchorProvider(this)
        // The tooltip points at the icon of the new-password field, the same icon whose click is
        // handled by TooltipToggleAction below.
        val anchor = (binding as ChangePasswordBinding).newPasswordField.iconView()
        val tooltip = Tooltip(container, anchor)
        tooltip.autoHide(false, 0L)

        tooltip.position(Tooltip.Position.BOTTOM)
        tooltip.customView(tooltipView)
        tooltip.tooltipView.setArrowHeight(0)
        tooltip.tooltipView.setCorner(resources.getDimensionPixelSize(R.dimen.dimen_44))
        tooltip.tooltipView.setColor(ContextCompat.getColor(requireContext(), R.color.primary))

        val listenerDisplay = TooltipShowListener(this)
        tooltip.tooltipView.setListenerDisplay(listenerDisplay)

        val listenerHide = TooltipHideListener(this)
        tooltip.tooltipView.setListenerHide(listenerHide)
        // Stored only after colours, shape and listeners are set, so later dismiss calls act on
        // the fully configured tooltip.
        tooltipInfo = tooltip
        // The same listener class serves the close icon (1) and the save button (0); the number
        // selects what it does.
        close.setOnClickListener(PasswordClickListener(this, 1))
        (binding as ChangePasswordBinding).newPasswordField.setOnIconClickListener(TooltipToggleAction(this))
        (binding as ChangePasswordBinding).saveButton.setOnClickListener(PasswordClickListener(this, 0))

        // Only the first onViewCreated of an instance sends the screen view, passing the fragment
        // itself as the screen source.
        if(!initialized) {
            initialized = true
            AnalyticsTracker.get().trackView(requireContext(), this, null)
        }
        // Bound to viewLifecycleOwner, so the observer is removed with the view and re-added on
        // each onViewCreated without piling up.
        viewModel.resetResult.observe(viewLifecycleOwner, LiveDataObserver(this))
    }
}
