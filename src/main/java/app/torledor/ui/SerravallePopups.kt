package app.torledor.ui

import android.net.Uri
import androidx.fragment.app.DialogFragment
import app.dialog.NavigableFragment
import app.dialogs.GenericErrorDialog
import app.torledor.state.TorledorDocumentsViewModel
import it.nornevel.move.R
import it.nornevel.move.core.torledorPostVendita.model.URL_SERRAVALLE_MILANO_REF

/*
 * The Serravalle agreement screen's popups and text keys (SerravalleConvenzioneFragment). A key is
 * the string resource that TorledorDocumentsViewModel.getText reads.
 */
val TLPD_TORLEDOR_SERRAVALLE_POPUP_DESCRIPTION = R.string.tlpd_torledor_serravalle_popup_description
val TLPD_TORLEDOR_SERRAVALLE_POPUP_BUTTON = R.string.tlpd_torledor_serravalle_popup_button
val TLPD_ATTIVAZIONE_INVIATA = R.string.tlpd_attivazione_inviata
val TLPD_ATTIVAZIONE_INVIATA_DESCRIPTION = R.string.tlpd_attivazione_inviata_description
val TLPD_DISABILITA_OBNOVIA_POPUP_DESCRIPTION = R.string.tlpd_disabilita_obnovia_popup_description
val TLPD_DISABILITA_OBNOVIA_POPUP_BUTTON = R.string.tlpd_disabilita_obnovia_popup_button

object Constants {
    object UrlBuilder {
        /** The cancellation is made on the operator's site. */
        val MILANO_SERRAVALLE_DISDICI_CONVENZIONE_URL: String get() = URL_SERRAVALLE_MILANO_REF
    }
}

/** The picked file joins the documents under the given name; a null uri is ignored. */
fun TorledorDocumentsViewModel.uploadDocument(uri: Uri?, name: String) = addDocument(uri, name)

/** Back to the agreements list, from which the screen was opened. */
class OpenObnoviaAction : (NavigableFragment) -> Unit {
    override fun invoke(fragment: NavigableFragment) {
        fragment.activity?.onBackPressed()
    }
}

private fun showPopup(fragment: NavigableFragment, title: String?, message: String?, button: String?,
                      onPrimary: () -> Unit, onSecondary: (() -> Unit)?) {
    val dialog = GenericErrorDialog.newInstance(null, title, message, button,
        if (onSecondary != null) fragment.getString(R.string.close_text) else null, null, null)
    dialog.setListener(object : GenericErrorDialog.Listener {
        override fun onPrimaryClick(requestCode: Int, dialog: DialogFragment) {
            dialog.dismiss()
            onPrimary()
        }

        override fun onSecondaryClick(requestCode: Int, dialog: DialogFragment) {
            dialog.dismiss()
            onSecondary?.invoke()
        }
    })
    dialog.show(fragment.childFragmentManager, GenericErrorDialog.TAG)
}

/** A message whose button runs the action on the screen. */
fun showActionPopup(fragment: NavigableFragment, message: String, button: String, action: (NavigableFragment) -> Unit) =
    showPopup(fragment, null, message, button, { action(fragment) }, null)

/** A confirmation: the button runs onConfirm; onCancel, when given, adds a close button. */
fun showConfirmPopup(fragment: NavigableFragment, title: String, message: String, button: String,
                     onConfirm: () -> Unit, onCancel: (() -> Unit)?) =
    showPopup(fragment, title, message, button, onConfirm, onCancel)

/**
 * A message with a button for the app section named by destination. The tree has no route for such
 * names (DeepLinkHandler knows only the sign-in links), so the button only closes the popup.
 */
fun showNavigationPopup(fragment: NavigableFragment, message: String, button: String, destination: String) =
    showPopup(fragment, null, message, button, {}, null)
