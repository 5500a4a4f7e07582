/*
 * Shows a frameless menu dialog with three movement actions (export, statistics and expense note)
 * plus a background area. Each of these views gets a DialogButtonListener built from this fragment
 * and a kind number. The host can set listener, whose interface has one callback per action.
 */
package app.torledor.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core2.BaseDialogFragment
import app.binding.MenuMovementBinding
import extensions.applyHeaderStyle
import it.nornevel.move.R
import ui2.setLightStatusBarsOfHost
class TelepedaggiMenuMovementDialogFragment: BaseDialogFragment<MenuMovementBinding>() {

    companion object {
        /**
         * Inside the companion, javaClass is the companion's own class, so the tag is that class's
         * canonical name, or an empty string when it has none.
         */
        @JvmField val TAG: String = javaClass.canonicalName ?: ""
    }

    interface MenuMovementListener {
        fun onExportClick()
        fun onStatisticsClick()
        fun onNotaSpeseClick()
    }

    @JvmField var listener: MenuMovementListener? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): MenuMovementBinding = MenuMovementBinding.inflate(inflater, container, attachToRoot)

    // region LifeCycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, so it has to stay in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.dialog_theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        setLightStatusBarsOfHost(true)
        binding.telepedaggipvMenuMovementDatiStatistici.applyHeaderStyle()
        // DialogButtonListener's kinds: 0 expense note, 1 statistics, 2 export; 3 is the
        // background layout.
        binding.telepedaggipvMenuMovementEsporta.setOnClickListener(DialogButtonListener(this, 2))
        binding.telepedaggipvMenuMovementDatiStatistici.setOnClickListener(DialogButtonListener(this, 1))
        binding.telepedaggipvMenuMovementNotaSpese.setOnClickListener(DialogButtonListener(this, 0))
        binding.telepedaggipvMenuMovementLayout.setOnClickListener(DialogButtonListener(this, 3))
    }

    // endregion

}
