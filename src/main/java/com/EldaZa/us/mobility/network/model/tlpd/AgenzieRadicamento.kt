/*
 * Element type of the AgenziaEmptyResponse list: id and nome strings and a nested
 * AgenzieRadicamentoIndirizzo, all nullable.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class AgenzieRadicamento(
    @Json(name = "id")
    var id: String? = null,
    @Json(name = "indirizzo")
    var indirizzo: AgenzieRadicamentoIndirizzo? = null,
    @Json(name = "nome")
    var nome: String? = null
)
