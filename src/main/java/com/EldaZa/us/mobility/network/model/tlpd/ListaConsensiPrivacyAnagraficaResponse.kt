/*
 * Wraps the listaConsensiPrivacy list of ConsensiPrivacyAnagraficaResponse, which stays null
 * rather than empty when the key is absent.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class ListaConsensiPrivacyAnagraficaResponse(
        @Json(name = "listaConsensiPrivacy")
        var listaConsensiPrivacy: List<ConsensiPrivacyAnagraficaResponse>? = null
)
