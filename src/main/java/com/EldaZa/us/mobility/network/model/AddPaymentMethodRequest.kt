/*
 * Moshi request body for adding a payment method. Every field is a nullable var that defaults to
 * null, and each annotation maps its property to the JSON key of the same name.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

data class AddPaymentMethodRequest(
    @param:Json(name = "urlEsitoTransazione") var urlEsitoTransazione: String? = null,

    @param:Json(name = "metodiPagamentoPreferito") var metodiPagamentoPreferito: Boolean? = null,

    @param:Json(name = "urlEsitoServer") var urlEsitoServer: String? = null,

    @param:Json(name = "urlEsitoBloccato") var urlEsitoBloccato: String? = null,

    @param:Json(name = "tipoPagamento") var tipoPagamento: String? = null,

    @param:Json(name = "providerPagamento") var providerPagamento: String? = null
)
