package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Phone change request. Numbers are Long, so leading zeros are lost, while prefixes stay strings.
 */
class UserNewPhoneNumberRequest {
    @JsonName(name = "vecchioPrefissoInternazionale")
    var vecchioPrefissoInternazionale: String? = null

    @JsonName(name = "vecchioNumeroTelefono")
    var vecchioNumeroTelefono: Long? = null

    @JsonName(name = "nuovoPrefissoInternazionale")
    var nuovoPrefissoInternazionale: String? = null

    @JsonName(name = "nuovoNumeroTelefono")
    var nuovoNumeroTelefono: Long? = null
}
