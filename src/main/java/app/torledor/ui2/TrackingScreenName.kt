package app.torledor.ui2

import tracking.ScreenIdProvider

/**
 * Screen name tracked for the tooltip icon and successful validation.
 */
class TrackingScreenName : ScreenIdProvider {

    override val screenName: String
        get() = "telepedaggi_35"
}
