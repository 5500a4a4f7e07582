package app.ui

import androidx.fragment.app.Fragment
import extensions.visibleIf
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity
import it.nornevel.move.widget.NavBar

/**
 * Sets up a registration step's nav bar (RegistrationStep4Fragment): it shows only in the
 * mandatory-data flow, where the step hides the toolbar (as steps 5 and the consents step do with
 * their missing-data checks), then [configure] runs on it.
 */
fun Fragment.setupNavBar(navBar: NavBar, configure: NavBar.() -> Unit) {
    navBar.visibleIf { activity is MissingMandatoryDataActivity }
    navBar.configure()
}
