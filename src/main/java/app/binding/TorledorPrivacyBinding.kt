package app.binding

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import it.nornevel.move.widget.Button
import it.nornevel.move.widget.Card

/**
 * Binds layout/fragment_torledor_post_vendita_profilo_torledor4.xml.
 */
class TorledorPrivacyBinding(
    root: NestedScrollView,
    val annullaButton: Button,
    val confermaButton: Button,
    val consensiPrivacyDescription: TextView,
    val consensiPrivacyLabel: TextView,
    val consensoPrivacyExpandable: TextView,
    val divider: View,
    val modificaPrivacyCard: Card,
    val telepedaggiPVPrivacy1CheckBox: CheckBox,
    val telepedaggiPVPrivacy2CheckBox: CheckBox,
    val telepedaggiPVPrivacy3CheckBox: CheckBox,
    val telepedaggiPVPrivacy4CheckBox: CheckBox,
    val telepedaggiPVRevocaConsensiButton: Button
) : ViewBinding {

    private val rootView: NestedScrollView = root

    override fun getRoot(): NestedScrollView = rootView
}
