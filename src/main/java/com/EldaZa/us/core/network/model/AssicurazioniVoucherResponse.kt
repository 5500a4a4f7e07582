/*
 * Moshi-mapped voucher entry holding a nullable id and nomePet string.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

class AssicurazioniVoucherResponse {
    @Json(name= "id")
    var id : String? = null
    @Json(name= "nomePet")
    var nomePet : String? = null
}
