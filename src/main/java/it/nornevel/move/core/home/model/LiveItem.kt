/*
 * Sealed parcelable base for home list entries, with expiration defaulting to 0.
 */
package it.nornevel.move.core.home.model

import android.os.Parcelable

sealed class LiveItem(
    val hasTimer: Boolean = false,
) : Parcelable {

    open fun getItemExpiration() = 0L

}
