package app.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import it.nornevel.move.widget.Button
import it.nornevel.move.widget.TextArea

/**
 * Binds layout/fragment_parcheggi_struttura_active_stop_details.xml.
 */
class ActiveStopDetailsBinding(
    val view: ConstraintLayout,
    val address: TextArea,
    val addressButton: Button,
    val chiamaButton: Button,
    val chiamaGroup: Group,
    val chiamaLabel: TextView,
    val costo: TextArea,
    val separator: View,
    val tempoSosta: TextArea,
    val terminaSostaButton: Button,
    val title: TextView
) : ViewBinding {

    override fun getRoot(): View = view
}
