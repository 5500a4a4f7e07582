package app.core2

import app.analytics.AnalyticsTracker
import app.dialog.NavigableFragment
import tracking.ScreenIdProvider

abstract class BaseFragment2 : NavigableFragment(), ScreenIdProvider {

    open fun getScreenName(): String? {
        return null
    }

    // The tracked id is the screen name, unless a screen reports its own id.
    override fun getScreenId(): String? = getScreenName()

    /**
     * Tracks only while attached to a context and only if getScreenName is non-null. The default
     * of null means nothing is tracked.
     */
    open fun initTracking() {
        context?.let { context ->
            getScreenName()?.let {
                AnalyticsTracker.instance().trackView(context, this, null)
            }
        }
    }
}
