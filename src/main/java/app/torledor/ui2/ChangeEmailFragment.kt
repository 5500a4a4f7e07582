/*
 * Lets the user type a new e-mail address twice and enables the confirm button only when
 * validateEmails accepts the pair. The current address shown on screen comes from the "email_key"
 * argument, or is empty if that argument is missing. onViewCreated sets the activity-scoped view
 * model to loading and records one page view per fragment instance. It then attaches a text
 * watcher to each editor and hands that watcher the opposite field. The static validateEmails
 * reads every view through the fragment's binding, so it may run only while that binding is a live
 * ScrollFormBinding3.
 */
package app.torledor.ui2

import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.core2.BaseFragment
import app.billing.ClickHandler
import app.binding.ScrollFormBinding3
import it.nornevel.move.R
import it.nornevel.move.widget.Toolbar
import app.validation.EmailValidator
import torledor.offers.TelepedaggiAfterSalesViewModel

class ChangeEmailFragment : BaseFragment() {
    fun getPageType(): Int {
        return 1
    }

    /**
     * Scoped to the hosting activity, so this fragment and the other fragments of that activity
     * share the same instance.
     */
    val sharedViewModel by activityViewModels<TelepedaggiAfterSalesViewModel>()
    companion object {
        /** The editor of an e-mail field, as the e-mail watchers read it (TextField's delegate). */
        @JvmStatic
        fun getEditText(field: it.nornevel.move.widget.TextField): android.widget.EditText = field.getValue(null, null)

        // Abilita la conferma solo se le email sono valide, coincidono e differiscono da quella attuale
        @JvmStatic
        fun validateEmails(fragment: ChangeEmailFragment, newEmail: String, confirmEmail: String) {
            (fragment.binding as ScrollFormBinding3).confermaButton.setEnabled(false)
            // When either address is invalid the method stops here, leaving the button disabled
            // and any earlier error messages untouched.
            if (EmailValidator.isValidEmail(newEmail) && EmailValidator.isValidEmail(confirmEmail)) {
                if (newEmail.lowercase() == confirmEmail.lowercase()) {
                    if (newEmail.lowercase() == (fragment.binding as ScrollFormBinding3).emailAttualeTextView.text.toString().lowercase())
                        (fragment.binding as ScrollFormBinding3).emailNuovaLabel.setError(fragment.getString(R.string.old_and_new_email_are_the_same))
                    else {
                        (fragment.binding as ScrollFormBinding3).emailNuovaLabel.resetError()
                        (fragment.binding as ScrollFormBinding3).confermaEmailNuovaLabel.resetError()
                        (fragment.binding as ScrollFormBinding3).confermaButton.setEnabled(true)
                    }
                }
                else (fragment.binding as ScrollFormBinding3).confermaEmailNuovaLabel.setError(fragment.getString(R.string.emails_do_not_match))
            }
        }
    }
    // Indica se la visualizzazione della pagina è già stata tracciata
    var adShown = false

    /**
     * Clearing the flag makes the next onViewCreated record the page view again.
     */
    fun resetDataLoaded() {
        adShown = false
    }

    /**
     * Nome dello screen.
     */
    override fun getScreenName() = "telepedaggi_31"

    /**
     * Restituisce il titolo
     */
    override fun getToolbarType(): Toolbar.ToolbarType {
        return Toolbar.default(R.string.torledor_post_vendita_profilo_torledor_modifica_email_navbar)
    }
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ViewBinding {
        val root = inflater.inflate(R.layout.fragment_telepedaggipv_change_email, parent, false)
        // The view is inflated detached and added by hand only when attach is true, in which case
        // parent must not be null.
        if (attach) parent!!.addView(root)
        return ScrollFormBinding3.bind(root)
    }


    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        (binding as ScrollFormBinding3).emailAttualeTextView.setText(arguments?.getString("email_key").orEmpty())

        sharedViewModel.setLoading(true)

        if (!adShown) {
            adShown = true
            // Creates the shared tracker on first use, which the non-null assertion on the next
            // line relies on.
            if (AnalyticsTracker.instance == null) AnalyticsTracker.instance = AnalyticsTracker()
            AnalyticsTracker.instance!!.trackView(requireContext(), this, sharedViewModel.getAnalyticsAccountParams())
        }

        val newField = (binding as ScrollFormBinding3).emailNuovaLabel
        val confirmField = (binding as ScrollFormBinding3).confermaEmailNuovaLabel
        // The TextField serves as a property delegate whose getValue yields its EditText, so these
        // locals are the editors themselves.
        val newTextField by newField
        val confirmTextField by confirmField
        // Each watcher receives the other field: the new-address editor's watcher gets the
        // confirmation label, and the confirmation editor's watcher gets the new-address label.
        newTextField.addTextChangedListener(EmailValidationWatcher(this, confirmField))
        confirmTextField.addTextChangedListener(EmailTextWatcher(this, newField))

        (binding as ScrollFormBinding3).confermaButton.setOnClickListener(ClickHandler(this))

    }


}
