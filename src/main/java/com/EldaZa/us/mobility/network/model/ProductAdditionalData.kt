/*
 * Holds one name/value pair of strings; ProductStructure carries a list of these.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class ProductAdditionalData {
    @Json(name = "nome")
    var name: String? = null
    @Json(name = "valore")
    var value: String? = null
}
