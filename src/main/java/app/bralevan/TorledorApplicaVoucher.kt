package app.bralevan

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import it.nornevel.move.R

/**
 * The sale summary's voucher: shows the code in APPLICA_VOUCHER_KEY; confirming runs the action given to setDoOnConfirm
 * (the summary redraws the field and the prices), cancelling only closes.
 */
class TorledorApplicaVoucher : DialogFragment() {

    private var doOnConfirm: (() -> Unit)? = null

    fun setDoOnConfirm(action: () -> Unit) {
        doOnConfirm = action
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(arguments?.getString(APPLICA_VOUCHER_KEY).orEmpty())
            .setPositiveButton(R.string.conferma) { _, _ -> doOnConfirm?.invoke() }
            .setNegativeButton(R.string.annulla, null)
            .create()

    companion object {
        const val TAG = "TorledorApplicaVoucher"
        const val APPLICA_VOUCHER_KEY = "APPLICA_VOUCHER_KEY"
    }
}
