package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * The list stays null when listaConsensiPrivacy is absent; an empty list and a missing key differ.
 */
data class ListaConsensiPrivacyAnagraficaResponse(
        @q_2(name = "listaConsensiPrivacy")
        var listaConsensiPrivacy: List<ConsensiPrivacyAnagraficaResponse>? = null
)
