/*
 * Combines a balance detail and a list of movements into one Parcelable model, which the RxJava
 * Function CHARGE_BALANCE_MAPPER builds from a SaldoDaAddebbitareResponse.
 */
package it.nornevel.move.core.torledorPostVendita.model

import com.EldaZa.us.mobility.network.model.tlpd.SaldoDaAddebbitareResponse
import io.reactivex.functions.Function

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TelepedaggiPVChargeBalanceModel(
    var chargeBalance: TelepedaggiPVChargeBalanceDetailModel? = null,
    var listChargeMovement: List<TelepedaggiPVMovimentModel>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CHARGE_BALANCE_MAPPER = Function<SaldoDaAddebbitareResponse, TelepedaggiPVChargeBalanceModel> { resp ->
            TelepedaggiPVChargeBalanceModel().apply {
                // Separate mapping functions convert the two parts, and each part is set on its
                // own. Both fields default to null until they are assigned.
                chargeBalance = mapSaldoDaAddebitareDettaglioResponseToTelepedaggiPVChargeBalanceDetailModel(resp.saldoDaAddebitare)
                listChargeMovement = mapListMovimentoResponseToListTelepedaggiPVMovimentModel(resp.listaMovimenti)
            }
        }
    }
}
