package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Every field is nullable, so a partial receipt still deserializes. Callers must handle any
 * missing field.
 */
class PaymentDataId {
    @JsonName(name = "idMetodoPagamento")
    var idPaymentMethod: String? = null

    @JsonName(name = "keyApp")
    var keyApp: String? = null

    @JsonName(name = "payId")
    var payId: String? = null

    /**
     * Amount is a whole number, not a decimal, so any unit scaling happens outside this class.
     */
    @JsonName(name = "importo")
    var amount: Long? = null

    @JsonName(name = "esito")
    var result: String? = null

    @JsonName(name = "descrizioneEsito")
    var resultDescription: String? = null

    @JsonName(name = "codiceAutorizzazione")
    var authorizationCode: String? = null

    @JsonName(name = "dataTransazione")
    var transactionDate: String? = null

    @JsonName(name = "dataRichiesta")
    var requestDate: String? = null

    @JsonName(name = "idToken")
    var tokenId: String? = null

    @JsonName(name = "aliasToken")
    var aliasToken: String? = null

    @JsonName(name = "idRichiesta")
    var requestId: String? = null

    @JsonName(name = "canale")
    var channel: String? = null
}
