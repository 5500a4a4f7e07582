/*
 * Plain Parcelize data class with a title, a subtitle, a numeric type and button text, all
 * nullable and null by default.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TelepedaggiPVStickyModel(
    var title: String? = null,
    var subTitle: String? = null,
    var type: Int? = null ,
    var textButton: String? = null
): Parcelable {
}
