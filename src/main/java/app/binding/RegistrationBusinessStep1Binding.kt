package app.binding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import it.nornevel.move.widget.Button
import it.nornevel.move.widget.NavBar
import it.nornevel.move.widget.TextField

/**
 * Binds layout/fragment_registration_business_step1.xml. ReviewFragment looks the views up itself
 * and passes them in by name; its Java watchers and observer read the two fields again as
 * partitaIvaField and emailField.
 */
class RegistrationBusinessStep1Binding(
    root: LinearLayout,
    @JvmField val assistance: TextView,
    @JvmField val continueButton: Button,
    @JvmField val emailAziendale: TextField,
    @JvmField val faq: TextView,
    @JvmField val navBar: NavBar,
    @JvmField val pIva: TextField
) : ViewBinding {

    /** Same view as pIva. */
    @JvmField
    val partitaIvaField: TextField = pIva

    /** Same view as emailAziendale. */
    @JvmField
    val emailField: TextField = emailAziendale

    private val rootView: LinearLayout = root

    override fun getRoot(): View = rootView
}
