package app.bralevan

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import it.nornevel.move.R

/** The sale summary's notice that the IBAN given at the payment step is not valid. */
class TorledorIbanInvalidDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.torledor_vendita_metodo_pagamento_codice_iban_error)
            .setPositiveButton(R.string.chiudi, null)
            .create()

    companion object {
        const val TAG = "TorledorIbanInvalidDialog"
    }
}
