package app.core2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.location2.KeywordSearchViewModel
import tracking.ScreenIdProvider

abstract class BaseFilterFragment : BaseNavigationFragment(), ScreenIdProvider {

    /**
     * Scoped to this fragment instance, so it survives configuration changes but is not shared
     * with siblings.
     */
    @JvmField val viewModelDelegate = viewModels<KeywordSearchViewModel>()
    private val viewModel by viewModelDelegate

    /**
     * Null before onCreateView and after onDestroyView; the screens' Java listeners read the field.
     */
    @JvmField
    var binding: ViewBinding? = null

    @Suppress("UNCHECKED_CAST") fun <T : ViewBinding> binding(): T = binding as T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = inflateBinding(layoutInflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A modal that hid the toolbar ends with no back-stack change: the screen in front shows its own bar again.
        (activity as? it.nornevel.move.core.BaseActivity)?.run { getNavigableFragment()?.let { applyBarStyle(it) } }
        // Cleared so the fragment does not keep the destroyed view hierarchy.
        binding = null
    }

    /** The screen's binding; a screen overrides this or createBinding. */
    open fun inflateBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ): ViewBinding = createBinding(layoutInflater, container, attach)

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): ViewBinding =
        throw IllegalStateException("${javaClass.simpleName} makes no binding")

    override fun getScreenName(): String? = null

    /** Closes this modal screen; the screens call it under these names, always unanimated and without a refresh. */
    fun dismissMenu(animate: Boolean, refresh: Boolean) = dismiss()
    fun dismissFilter(animate: Boolean, refresh: Boolean) = dismissMenu(animate, refresh)
    fun dismissDialog(animate: Boolean, refresh: Boolean) = dismissMenu(animate, refresh)
    fun closeAndRefresh(animate: Boolean, refresh: Boolean) = dismissMenu(animate, refresh)
    fun close(animate: Boolean, refresh: Boolean) = dismissMenu(animate, refresh)
    fun updateState(animate: Boolean, refresh: Boolean) = dismissMenu(animate, refresh)

    /** The flow screens' step in their flow (the sale's end screens); none by default. */
    open fun getStepIndex(): Int = 0

    /** Shows or hides the host activity's toolbar (a flow screen with its own nav bar hides it). */
    fun setShowToolbar(show: Boolean) {
        (activity as? it.nornevel.move.core.BaseActivity)?.toolbar?.visibility = if (show) View.VISIBLE else View.GONE
    }
    fun setToolbarVisible(visible: Boolean) = setShowToolbar(visible)
    fun setFilterVisible(visible: Boolean) = setShowToolbar(visible)

    fun handleNavigationEvent(event: app.nav.event.NavigationEvent) = postNavEvent(event)

    /** Ends the flow this screen closes: its activity finishes, onto the home's first tab when asked and signed in. */
    fun finishFlow(isLoggedIn: Boolean, openMainTab: Boolean) {
        val host = activity ?: return
        if (openMainTab && isLoggedIn) (host as? it.nornevel.move.core.BaseActivity)?.openHomeTab(0)
        dismiss()
        host.finish()
    }

    companion object {
        const val DEFAULT_ARG: Int = 0
    }
}
