package app.core2

import app.analytics.AnalyticsTracker
import h2.ScreenIdProvider

abstract class BaseFragment2 : NavigableFragment(), ScreenIdProvider {

    override fun getScreenName(): String? {
        return null
    }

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
