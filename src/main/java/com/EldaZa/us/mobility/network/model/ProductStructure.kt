/*
 * Holds the "campiAddizionali" list, which is null when the key is absent and so differs from an
 * empty list.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class ProductStructure {
    @Json(name = "campiAddizionali")
    var additionalData: List<ProductAdditionalData>? = null
}
