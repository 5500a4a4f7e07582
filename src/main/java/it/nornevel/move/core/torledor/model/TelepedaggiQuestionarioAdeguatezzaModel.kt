/*
 * Wraps one optional section, sezioneA, in a Parcelable data class that compares by value.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TelepedaggiQuestionarioAdeguatezzaModel(
    var sezioneA: TelepedaggiSezioneModel? = null
): Parcelable
