package app.registration

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.view.doOnAttach
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsTracker
import app.validation.EmailValidator
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity
import it.nornevel.move.widget.NavBar

/** The registration steps' helpers (RegistrationStep2Fragment). */

/** The text is a well-formed e-mail address (EmailValidator's rule). */
fun String.isValidEmail(): Boolean = EmailValidator.isValidEmail(this)

/** A step's last word on its nav bar's "next" action. */
interface NavBarHelper {
    fun nextNavBarClicked()
}

/**
 * Once the nav bar is on screen, after the step has set its listeners, [helper] may change its
 * "next" action (RegistrationStep2Fragment disables it in the missing-data flow).
 */
fun NavBar.attachToNavBar(helper: NavBarHelper) {
    doOnAttach { helper.nextNavBarClicked() }
}

/** Runs [block] only in the mandatory-data flow (MissingMandatoryDataActivity). */
fun Activity.execIfMissingData(block: () -> Unit) {
    if (this is MissingMandatoryDataActivity) block()
}

/** A tap on one of the screen's elements for analytics: its text as the action, [elementType] and [screen]. */
fun Fragment.trackEvent(screen: String, elementType: String, view: View) {
    val name = ((view as? TextView)?.text ?: view.contentDescription ?: "").toString()
    AnalyticsTracker.getInstance().trackEvent(requireContext(), name, "", elementType, "", name, "", screen, "")
}
