package app.alerts

import app.dialog.NavigableFragment

/** Shows the screen's error message in its error dialog (credential recovery's own errors). */
fun showError(fragment: NavigableFragment, message: String?) = fragment.showError(message)
