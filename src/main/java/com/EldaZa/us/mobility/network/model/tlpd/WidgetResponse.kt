/*
 * Moshi fills each nullable property from the JSON key named in its @Json annotation, so any key
 * missing from the payload leaves that property null.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * The key dataUltimaModifica is stored in the property data, and stato is decoded into the
 * WidgetTypeResponse enum by constant name.
 */
data class WidgetResponse(
    @Json(name="id") var id: String? = null,
    @Json(name="titolo") var titolo: String? = null,
    @Json(name="dataUltimaModifica") var data: String? = null,
    @Json(name="tipoOfferta") var tipoOfferta: String? = null,
    @Json(name="nomeOfferta") var nomeOfferta: String? = null,
    @Json(name="canale") var canale: String? = null,
    @Json(name="urlImmagine") var urlImmagine: String? = null,
    @Json(name="prezzo") var prezzo: String? = null,
    @Json(name="ricorrenza") var ricorrenza: String? = null,
    @Json(name="stato") var stato: WidgetTypeResponse? = null,
    @Json(name="identificativiDispositivi") var identificativiDispositivi:List<IdentificativiDispositiviResponse>? = null,
    @Json(name="numeroContratto") var numeroContratto: String? = null,
    @Json(name="dataCessazione") var dataCessazione: String? = null
)
