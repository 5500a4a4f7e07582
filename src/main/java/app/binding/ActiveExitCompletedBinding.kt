package app.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import it.nornevel.move.widget.NavBar
import it.nornevel.move.widget.TextArea

/**
 * Binds layout/fragment_parcheggi_struttura_active_exit_completed.xml.
 */
class ActiveExitCompletedBinding(
    val view: ConstraintLayout,
    val card: CardView,
    val cardSeparator: View,
    val cardTitle: TextView,
    val content: FrameLayout,
    val data: TextArea,
    val linkChiudi: TextView,
    val linkRicevute: TextView,
    val navBar: NavBar,
    val separator: View,
    val sosta: TextArea,
    val targa: TextArea,
    val totale: TextArea
) : ViewBinding {

    override fun getRoot(): View = view
}
