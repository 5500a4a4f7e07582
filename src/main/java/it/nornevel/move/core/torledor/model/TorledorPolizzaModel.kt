/*
 * Holds one item's text, image links, price and discount list as a mutable value whose every
 * property has a default, so it can be built with no arguments.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so a property added
 * here is written and read with the rest.
 */
@Parcelize
data class TorledorPolizzaModel(
    var id: String? = null,
    var urlImage: String? = null,
    var urlImageThumbnail: String? = null,
    var title: String? = null,
    var description: String? = null,
    var shortDescription: String? = null,
    var price: String? = null,
    var document: String? = null,
    var pricePeriod: String? = null,
    var selected: Boolean = false,
    var idCM: String? = null,
    var scontiModel: List<ScontiModel>? = null,
    var automatico: Boolean? = null,
) : Parcelable
