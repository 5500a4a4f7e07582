/*
 * Holds one product entry's display, pricing and selection data as a mutable parcelable record.
 * Every property defaults to null except selected, which starts false, so callers can fill in any
 * subset.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code from the primary constructor properties only, so the
 * nested list and detail types must also be parcelable.
 */
@Parcelize
data class TorledorProdottoPocketModel(
    var id: String? = null,
    var title: String? = null,
    var subTitle: String? = null,
    var firstTitleDescription: String? = null,
    var secondTitleDescription: String? = null,
    var price: String? = null,
    var pricePeriod: String? = null,
    var bodyDescription: String? = null,
    var tipology: String? = null,
    var additionalSeriviceList: List<TorledorServiziAggiuntiviModel>? = null,
    var policiesList: List<TorledorPolizzaModel>? = null,
    var selected: Boolean = false,
    var detailPocket: TelepedaggiDetailPocketModel? = null,
    var priceBusiness: String? = null,
    var scontiModel: List<ScontiModel>? = null,
    var contributoAttivazione: String? = null
) : Parcelable
