/*
 * Holds one offer's values as a Parcelable data class: prices and periods as strings, lists of
 * additional services, discounts and policies, and several boolean flags. Every property is
 * nullable, mutable and defaults to null, so an instance can be built empty and filled in later.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcelable
import it.nornevel.move.core.torledor.model.TorledorPolizzaModel
import it.nornevel.move.core.torledor.model.TorledorServiziAggiuntiviModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class TelepedaggiPVActualOffersProcessModel(
    var pocketId: String? = null,
    var selectedPocket: String? = null,
    var price: String? = null,
    var totalePrice: String? = null,
    var pricePeriod: String? = null,
    var totalPricePeriod: String? = null,
    var contributoAttivazione: String? = null,
    var serviziAggiuntivi: List<TorledorServiziAggiuntiviModel>? = null,
    var scontiModelPV: List<ScontiModelPV>? = null,
    var policyList: List<TorledorPolizzaModel>? = null,
    var type: String? = null,
    var tipologyPocket: String? = null,
    var idCM: String? = null,
    var usoPromiscuoAttivo: Boolean? = null,
    var isTerminated: Boolean? = null,
    var automatico: Boolean? = null,
    var inLavorazione: Boolean? = null
) : Parcelable
