/*
 * Describes a contract party with name, email, identity id, a compagnia flag and a nested address,
 * all nullable.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

class ImmobiliContraenteResponse() {

    @Json(name = "cognome")
    var cognome: String? = null

    @Json(name = "nome")
    var nome: String? = null

    @Json(name = "compagnia")
    var compagnia: Boolean? = null

    @Json(name = "email")
    var email: String? = null

    @Json(name = "idIdentita")
    var idIdentita: String? = null

    /**
     * Moshi decodes this from the nested indirizzo object.
     */
    @Json(name = "indirizzo")
    var indirizzo: ImmobiliContraenteAddressResponse? = null
}
