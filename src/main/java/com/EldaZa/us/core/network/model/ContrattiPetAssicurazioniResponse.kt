package com.EldaZa.us.core.network.model

import json.JsonName

/**
 * The voucher list may be null or empty independently of id.
 */
class ContrattiPetAssicurazioniResponse {
    @JsonName(name= "id")
    var id : String? = null
    @JsonName(name= "voucher")
    var voucher : List<AssicurazioniVoucherResponse>? = null
}
