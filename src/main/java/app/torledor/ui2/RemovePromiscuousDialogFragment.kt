/*
 * Shows a two-button dialog whose buttons each get a DismissClickListener3, told apart by 0 and 1.
 * Every time its view is created, the dialog's title and description strings are sent to analytics
 * through trackScreen.
 */
package app.torledor.ui2

import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.core2.BaseDialogFragment
import app.binding.ButtonsBinding
import it.nornevel.move.R

class RemovePromiscuousDialogFragment: BaseDialogFragment<ViewBinding>() {
    companion object {
        @JvmField
        val TAG = javaClass.canonicalName ?: ""
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ViewBinding {
        val root = inflater.inflate(R.layout.dialog_fragment_tlpd_remove_promiscuo, parent, false)
        // The root is never added to parent here, whatever the value of attach.
        return ButtonsBinding.bind(root)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        (binding as ButtonsBinding).firstButton.setOnClickListener(DismissClickListener3(this, 0))

        (binding as ButtonsBinding).secondButton.setOnClickListener(DismissClickListener3(this, 1))

        // Unlike the fragments that keep a tracked flag, this runs on every view creation, so a
        // recreated dialog records the screen again.
        if (AnalyticsTracker.instance == null) {
            AnalyticsTracker.instance = AnalyticsTracker()
        }

        AnalyticsTracker.instance!!.trackScreen(
                getString(R.string.torledor_uso_promiscuo_popup_title),
                getString(R.string.torledor_uso_promiscuo_popup_description)
        )
    }
}
