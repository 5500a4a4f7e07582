package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code, so TelepedaggiPVFrequentRoute list elements must be
 * parcelable too.
 */
@Parcelize
data class TelepedaggiPVStatisticData(
    var kmTotal: String? = null,
    var frequentRouteList: List<TelepedaggiPVFrequentRoute>? = null,
    var totalTime: String? = null,
    var speed: String? = null ) : Parcelable {
}
