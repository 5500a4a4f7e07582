/*
 * Insurance entry holding a nullable id and a nullable list of voucher entries.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

class ContrattiPetAssicurazioniResponse {
    @Json(name= "id")
    var id : String? = null
    @Json(name= "voucher")
    var voucher : List<AssicurazioniVoucherResponse>? = null
}
