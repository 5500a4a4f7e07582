/*
 * Moshi model for one payment outcome in a receipt. It maps Italian JSON keys onto English-named
 * properties, and every property is nullable.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class PaymentDataId {
    @Json(name = "idMetodoPagamento")
    var idPaymentMethod: String? = null

    @Json(name = "keyApp")
    var keyApp: String? = null

    @Json(name = "payId")
    var payId: String? = null

    /**
     * The amount is an integral Long, so a fractional JSON number fails to parse.
     */
    @Json(name = "importo")
    var amount: Long? = null

    @Json(name = "esito")
    var result: String? = null

    @Json(name = "descrizioneEsito")
    var resultDescription: String? = null

    @Json(name = "codiceAutorizzazione")
    var authorizationCode: String? = null

    /**
     * Both dates stay as raw strings, and no format is checked here.
     */
    @Json(name = "dataTransazione")
    var transactionDate: String? = null

    @Json(name = "dataRichiesta")
    var requestDate: String? = null

    @Json(name = "idToken")
    var tokenId: String? = null

    @Json(name = "aliasToken")
    var aliasToken: String? = null

    @Json(name = "idRichiesta")
    var requestId: String? = null

    @Json(name = "canale")
    var channel: String? = null
}
