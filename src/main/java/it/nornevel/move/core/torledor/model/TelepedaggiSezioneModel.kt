/*
 * Groups a list of TelepedaggiDomandeModel items with titolo and sottotitolo strings in a
 * Parcelable data class; every field may be null.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TelepedaggiSezioneModel(
    var domande: List<TelepedaggiDomandeModel>? = null,
    var sottotitolo: String? = null,
    var titolo: String? = null
): Parcelable
