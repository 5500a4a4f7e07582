/*
 * Shows a frameless dialog with confirm and abort buttons, laid out by the binding that
 * inflateBinding returns. Both buttons use the same listener class, which receives this fragment
 * and an index: 0 for confirm, 1 for abort.
 */
package missing.data.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core2.BaseFilterFragment
import databinding.LayoutCancelMandatoryDataFlowDialogBinding
import it.nornevel.move.R

class SettingsDialogFragment: BluetoothPromptFragment() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) =
        LayoutCancelMandatoryDataFlowDialogBinding
            .inflate(inflater, container, attachToRoot)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which happens after onCreate.
        setStyle(STYLE_NO_FRAME, R.style.dialog_theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base class's binding field is cast to the type inflateBinding returns; it is
        // non-null here because the view was just created from it.
        super.onViewCreated(view, savedInstanceState)

        (binding!! as LayoutCancelMandatoryDataFlowDialogBinding).confirmBtn.setOnClickListener(
            MandatoryDataClickListener(this, ZERO_INDEX)
        )
        (binding!! as LayoutCancelMandatoryDataFlowDialogBinding).abortBtn.setOnClickListener(
            MandatoryDataClickListener(this, 1)
        )
    }


    companion object {
        /**
         * Index handed to the confirm button's listener; the abort button passes 1.
         */
        const val ZERO_INDEX: Int = 0

    }

}
