/*
 * Holds an address and its related fields as mutable nullable strings that can be passed as a
 * Parcelable.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * This is a plain class, not a data class, so instances compare by identity and get no generated
 * copy.
 */
@Parcelize
class TelepedaggiPVAddressModel(
    var address: String? = null,
    var civic: String? = null,
    var city: String? = null,
    var locality: String? = null,
    var cap: String? = null,
    var province: String? = null,
    var state: String? = null,
    var accountHolder: String? = null,
    var internalStairCase: String? = null,
    var presso: String? = null
) : Parcelable
