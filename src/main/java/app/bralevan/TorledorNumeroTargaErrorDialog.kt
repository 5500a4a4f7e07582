package app.bralevan

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import it.nornevel.move.R

/** The sale summary's notice of a plate the server refused; the message comes in ERROR_TARGA_KEY. */
class TorledorNumeroTargaErrorDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.targa)
            .setMessage(arguments?.getString(ERROR_TARGA_KEY).orEmpty())
            .setPositiveButton(R.string.chiudi, null)
            .create()

    companion object {
        const val TAG = "TorledorNumeroTargaErrorDialog"
        const val ERROR_TARGA_KEY = "ERROR_TARGA_KEY"
    }
}
