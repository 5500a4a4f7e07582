package app.dialog

/** Shows a message in the screen's error dialog (the sign-in screen's "fill in both fields"). */
fun NavigableFragment.showMessage(message: String?, title: String? = null) = showErrorDialog(message, title)
