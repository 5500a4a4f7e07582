package app.dialogs

import androidx.fragment.app.DialogFragment

/**
 * A dialog that tells the user of a notice; its close button is ClickDispatcher's kind 10,
 * which dismisses it. Nothing in the app shows it yet.
 */
class NotificationDialog : DialogFragment() {
    companion object {
        const val DEFAULT_CODE = 0
    }
}
