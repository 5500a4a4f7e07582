package app.core2

import app.dialog.BaseDialogFragment
import app.dialog.NavigableDialogFragment
import app.nav.event.NavigationEvent

/**
 * Base of the modal and filter screens (BaseFilterFragment): a dialog fragment that acts as their
 * ResourceManager, posts navigation events to its BaseActivity host and is tracked under its
 * screen name.
 */
abstract class BaseNavigationFragment : BaseDialogFragment(), NavigableDialogFragment {

    /** The tracked screen name; null = not tracked under this name. */
    open fun getScreenName(): String? = null

    /** The name some screens give instead of getScreenName(). */
    open val analyticsScreenName: String?
        get() = null

    open fun getScreenId(): String? = getScreenName() ?: analyticsScreenName

    fun navigate(event: NavigationEvent) = postNavEvent(event)
}
