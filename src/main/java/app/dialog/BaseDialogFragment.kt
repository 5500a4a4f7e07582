/*
 * Provides a base for full-screen dialogs with a bottom-sheet theme that also act as their own
 * ResourceManager. Each onStart stretches the window to its parent and sets the system bars from a
 * style code chosen by subclasses. Back handling closes the dialog and, for a MandatoryDataHost
 * activity, can store a reload result and finish it. Navigation calls pass through to a
 * BaseActivity host and are dropped for any other host.
 */
package app.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.ViewGroup
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import it.nornevel.move.R
import it.nornevel.move.core.BaseActivity
import it.nornevel.move.core.missing.mandatory.data.MandatoryDataHost
import ui2.setNavigationBarContrastEnforced
import ui2.setStatusBarContrastEnforced
import app.nav.event.MandatoryStepList
import app.nav.event.NavEventData
import app.nav.event.NavigationEvent
import timber.log.Timber
import app.resource.ResourceManager
import y2.RetrofitException

abstract class BaseDialogFragment : DialogFragment(), ResourceManager {

    /**
     * Both flags default to false, so a default instance only dismisses the dialog.
     */
    data class OnDialogBackPressedHandler(val finishActivity: Boolean = false, val setResult: Boolean = false)

    private var progressDialog: DialogFragment? = null

    // Set from show to hide, so a second showLoading does not add the dialog again, even before
    // the first show has run.
    private var loadingShown = false

    override fun getTheme(): Int {
        return R.style.ThemeOverlay_MaterialComponents_BottomSheetDialog
    }

    //Stile della barra di stato applicato in onStart
    open fun getStatusBarStyle(): Int = DEFAULT_STATE

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the layout and bar settings are applied again each time; with no
        // window the whole block is skipped.
        requireDialog().window?.let { window ->
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            val controller = WindowInsetsControllerCompat(requireDialog().window!!, requireDialog().window!!.decorView)
            controller.isAppearanceLightStatusBars = true
            // Dark status bar icons are set for every style. Style 1 turns navigation contrast off
            // and status contrast on, and style 2 turns both on. Any other value, DEFAULT_STATE
            // included, gives a white status bar with only navigation contrast on.
            when (getStatusBarStyle()) {
                1 -> {
                    setNavigationBarContrastEnforced(false)
                    setStatusBarContrastEnforced(true)
                }
                2 -> {
                    setNavigationBarContrastEnforced(true)
                    setStatusBarContrastEnforced(true)
                }
                else -> {
                    window.statusBarColor = Color.WHITE
                    setNavigationBarContrastEnforced(true)
                    setStatusBarContrastEnforced(false)
                }
            }
        }
    }

    /** Closes the dialog (the click handlers' name for it; androidx's own method of this name is private). */
    fun dismissInternal(allowStateLoss: Boolean, fromOnDismiss: Boolean) = if (allowStateLoss) dismissAllowingStateLoss() else dismiss()

    open fun onDialogBackPressed(handler: OnDialogBackPressedHandler?) {
        // Dismissal comes first, so the dialog closes even when the host is detached, is not a
        // MandatoryDataHost, or the handler is null.
        dismiss()

        val activity = (activity as? MandatoryDataHost) ?: return

        if (handler == null) {
            return
        }

        if (handler.setResult) {
            val intent = Intent().apply {
                putExtra("RELOAD_USER", "RELOAD_USER")
            }
            // The result is stored before cancelAndFinish may run, so it is already set when the
            // host finishes.
            activity.setResult(Activity.RESULT_FIRST_USER, intent)
        }

        if (handler.finishActivity) {
            activity.cancelAndFinish()
        }
    }

    /**
     * allFragments is ignored. The progress dialog is built once, reused, and added to the
     * activity's fragment manager rather than this dialog's child manager.
     */
    override fun showLoading(allFragments: Boolean) {
        if (progressDialog == null) {
            val dialog = DialogFragment(R.layout.progress_view)
            dialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_theme)
            progressDialog = dialog
        }
        if (!loadingShown) {
            loadingShown = true
            progressDialog?.show(
                requireActivity().supportFragmentManager,
                progressDialog?.tag
            )
        }
    }

    /**
     * Dismisses the progress dialog; the allFragments flag has no effect here.
     */
    override fun hideLoading(allFragments: Boolean) {
        // Clearing the flag lets the next showLoading add the same instance again; if no dialog
        // was ever built, this call only resets the flag.
        loadingShown = false
        progressDialog?.dismiss()
    }

    override fun showError(throwable: Throwable) {
        if (context != null) {
            val isNetworkError = throwable is RetrofitException
        }
        // The throwable is only logged through Timber; nothing is shown to the user from here.
        Timber.e(throwable, "Error loading service")
    }

    fun popBackStackByTag(tag: String, includeSelf: Boolean = false) {
        val fragment = requireActivity()
            .supportFragmentManager
            .findFragmentByTag(tag) as NavigableFragment?
        if (fragment != null) {
            // Pops back to the back-stack entry named after the found fragment's tag, so this has
            // an effect only if the entry was added under that name. includeSelf also pops that
            // entry, and if no fragment has the tag nothing is popped.
            requireActivity().supportFragmentManager.popBackStack(
                fragment.tag,
                if (includeSelf) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0
            )
        }
    }

    /**
     * When the fragment is detached or the host is not a BaseActivity, the event is dropped.
     */
    open fun postNavEvent(navNavEvent: NavigationEvent) {
        (activity as? BaseActivity)?.postNavEvent(navNavEvent)
    }

    // The screens' name for postNavEvent.
    fun dispatchEvent(navNavEvent: NavigationEvent) = postNavEvent(navNavEvent)

    protected fun postMandatoryStepList(mandatoryStepList: MandatoryStepList = MandatoryStepList()) {
        (activity as? BaseActivity)?.postMandatoryStepList(mandatoryStepList)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
