package app.torledor.ui2

/** Makes the confirmation dialogs of the after-sales screens (ScontiObnoviaFragment's copy code). */
object ConfirmationDialogProvider {
    fun getCopyCodeConfirmationDialog(): CopyCodeDialogFragment = CopyCodeDialogFragment()
}
