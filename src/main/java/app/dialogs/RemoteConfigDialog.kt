package app.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import it.nornevel.move.R

/** Tells the user that the app's remote configuration could not be loaded; the app goes on with its defaults. */
class RemoteConfigDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.remote_config_dialog_title)
            .setMessage(R.string.remote_config_dialog_message)
            .setPositiveButton(R.string.close_text) { dialog, _ -> dialog.dismiss() }
            .create()
}
