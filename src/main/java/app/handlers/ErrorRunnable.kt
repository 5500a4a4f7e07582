package app.handlers

import app.dialog.NavigableFragment

/**
 * Shows a failed request's error on the screen, on the main thread.
 */
class ErrorRunnable(private val throwable: Throwable, private val fragment: NavigableFragment) : Runnable {
    override fun run() {
        if (fragment.isAdded) {
            fragment.hideLoading(true)
            fragment.showErrorDialog(throwable.message)
        }
    }
}
