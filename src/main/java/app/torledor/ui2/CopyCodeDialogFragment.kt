package app.torledor.ui2

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import it.nornevel.move.R

/**
 * Shows the partner code of its parent screen (ScontiObnoviaFragment, argument CODE_KEY) and copies
 * it on confirm, as the screen's copy button does (CopyCodeClickListener kind 1).
 */
class CopyCodeDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val screen = requireParentFragment() as ScontiObnoviaFragment
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.torledor_monitoring_copy_code)
            .setMessage(screen.arguments?.getString("CODE_KEY").orEmpty())
            .setPositiveButton(R.string.torledor_monitoring_copy_code) { _, _ ->
                CopyCodeClickListener(screen, 1).onClick(null)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        const val TAG = "CopyCodeDialogFragment"
    }
}
