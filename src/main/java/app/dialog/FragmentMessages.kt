package app.dialog

/** Shows a message in the screen's error dialog (the sign-in screen's "fill in both fields"). */
fun NavigableFragment.showMessage(message: String?, title: String? = null) = showErrorDialog(message, title)

/**
 * The mandatory-data flow goes on: its host checks the step list and opens the next step, or
 * finishes when none is left (NavigableFragment.navigateMandatorySteps). Callable from a timer's
 * thread: the step is posted on the main thread.
 */
fun goToNextStep(fragment: NavigableFragment) {
    fragment.activity?.runOnUiThread { fragment.navigateMandatorySteps() }
}
