package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Keys here start with a capital letter, unlike MandatoAttivaRequest, so q_2 names must match
 * exactly.
 */
data class MandatoProfiloResponse(
        @q_2(name = "CustomerID")
        var CustomerID: String? = null,
        @q_2(name = "ID")
        var ID: String? = null,
        @q_2(name = "KBChildCustomerID")
        var KBChildCustomerID: String? = null,
        @q_2(name = "StatoMandato")
        var StatoMandato: String? = null
)
