package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Response model for a business client's data. Every property is nullable and defaults to null, so
 * a field absent from the JSON stays null instead of failing the parse. Each JSON key is named
 * explicitly with Json, so renaming a Kotlin property leaves the wire format unchanged. The
 * business and private IBAN payments share the same response type, IbanAziendaleResponse.
 */
data class DatiClienteBusinessResponse(
    @Json(name = "agenziaDiRiferimento") var agenziaDiRiferimento: AgenziaDiRiferimentoResponse? = null,
    @Json(name = "ateco") var ateco: String? = null,
    @Json(name = "codiceFiscale") var codiceFiscale: String? = null,
    @Json(name = "codiceSintetico") var codiceSintetico: String? = null,
    @Json(name = "cognomeIntestatarioIbanPrivato") var cognomeIntestatarioIbanPrivato: String? = null,
    @Json(name = "consensiPrivacyAnagrafica") var consensiPrivacyAnagrafica: List<ConsensiPrivacyAnagraficaResponse>? = null,
    @Json(name = "denominazione") var denominazione: String? = null,
    @Json(name = "emailUnipol") var emailUnipol: String? = null,
    @Json(name = "formaSocietaria") var formaSocietaria: String? = null,
    @Json(name = "nomeIntestatarioIbanPrivato") var nomeIntestatarioIbanPrivato: String? = null,
    @Json(name = "pagamentoIbanAziendale") var pagamentoIbanAziendale: IbanAziendaleResponse? = null,
    @Json(name = "pagamentoIbanPrivato") var pagamentoIbanPrivato: IbanAziendaleResponse? = null,
    @Json(name = "indirizzoSedeLegale") var indirizzoSedeLegale: IndirizzoResponse? = null,
    @Json(name = "partitaIva") var partitaIva: String? = null,
    @Json(name = "posizioneIva") var posizioneIva: PosizioneIvaResponse? = null,
    @Json(name = "ricontatto") var ricontatto: Boolean? = null,
    @Json(name = "sae") var sae: String? = null,
    @Json(name = "email") var email: String? = null,
    @Json(name = "cellulare") var cellulare: String? = null,
    @Json(name = "referenti") var referenti: List<ReferenteResponse>? = null,
)
