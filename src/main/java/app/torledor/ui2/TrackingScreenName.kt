/*
 * Supplies one fixed screen identifier to the tracking layer through ScreenIdProvider.
 */
package app.torledor.ui2

import tracking.ScreenIdProvider

class TrackingScreenName : ScreenIdProvider {

    override fun getScreenId(): String
        = "telepedaggi_35"
}
