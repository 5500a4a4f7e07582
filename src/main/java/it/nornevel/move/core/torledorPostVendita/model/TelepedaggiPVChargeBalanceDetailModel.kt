/*
 * Holds the balance detail values as nullable Strings in a Parcelable data class, which
 * TelepedaggiPVChargeBalanceModel uses for its chargeBalance field.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TelepedaggiPVChargeBalanceDetailModel(
    var movements: String? = null,
    var subscriptions: String? = null,
    var otherExpenses: String? = null,
    var totalImport: String? = null,
    var date: String? = null
) : Parcelable
