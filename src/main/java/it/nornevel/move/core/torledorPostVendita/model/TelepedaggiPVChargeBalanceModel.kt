package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Both parts may be null independently; a null movement list differs from an empty one.
 */
@Parcelize
data class TelepedaggiPVChargeBalanceModel(
    var chargeBalance: TelepedaggiPVChargeBalanceDetailModel? = null,
    var listChargeMovement: List<TelepedaggiPVMovimentModel>? = null
) : Parcelable
