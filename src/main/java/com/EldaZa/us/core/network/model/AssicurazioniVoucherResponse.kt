package com.EldaZa.us.core.network.model

import json.JsonName

/**
 * Both fields are nullable, so callers must handle a voucher without an id or pet name.
 */
class AssicurazioniVoucherResponse {
    @JsonName(name= "id")
    var id : String? = null
    @JsonName(name= "nomePet")
    var nomePet : String? = null
}
