package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Not a data class, so equality is by reference and there is no copy(); every field defaults to
 * zero or null, so an empty instance means no attempts and no timer.
 */
@Parcelize
class TelepedaggiPVAttemptOtpModel(
    var attemptsnumber: Int = 0,
    var timer: Int = 0,
    var description: String? = null,
    var maxAttempt: Int = 0
) : Parcelable
