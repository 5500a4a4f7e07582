package com.EldaZa.us.mobility.network.model.tlpd

import bb.JsonName

/**
 * Response model for a business client's data. Every property is nullable and defaults to null, so
 * a field absent from the JSON stays null instead of failing the parse. Each JSON key is named
 * explicitly with JsonName, so renaming a Kotlin property leaves the wire format unchanged. The
 * business and private IBAN payments share the same response type, IbanAziendaleResponse.
 */
data class DatiClienteBusinessResponse(
    @JsonName(name = "agenziaDiRiferimento") var agenziaDiRiferimento: AgenziaDiRiferimentoResponse? = null,
    @JsonName(name = "ateco") var ateco: String? = null,
    @JsonName(name = "codiceFiscale") var codiceFiscale: String? = null,
    @JsonName(name = "codiceSintetico") var codiceSintetico: String? = null,
    @JsonName(name = "cognomeIntestatarioIbanPrivato") var cognomeIntestatarioIbanPrivato: String? = null,
    @JsonName(name = "consensiPrivacyAnagrafica") var consensiPrivacyAnagrafica: List<ConsensiPrivacyAnagraficaResponse>? = null,
    @JsonName(name = "denominazione") var denominazione: String? = null,
    @JsonName(name = "emailUnipol") var emailUnipol: String? = null,
    @JsonName(name = "formaSocietaria") var formaSocietaria: String? = null,
    @JsonName(name = "nomeIntestatarioIbanPrivato") var nomeIntestatarioIbanPrivato: String? = null,
    @JsonName(name = "pagamentoIbanAziendale") var pagamentoIbanAziendale: IbanAziendaleResponse? = null,
    @JsonName(name = "pagamentoIbanPrivato") var pagamentoIbanPrivato: IbanAziendaleResponse? = null,
    @JsonName(name = "indirizzoSedeLegale") var indirizzoSedeLegale: IndirizzoResponse? = null,
    @JsonName(name = "partitaIva") var partitaIva: String? = null,
    @JsonName(name = "posizioneIva") var posizioneIva: PosizioneIvaResponse? = null,
    @JsonName(name = "ricontatto") var ricontatto: Boolean? = null,
    @JsonName(name = "sae") var sae: String? = null,
    @JsonName(name = "email") var email: String? = null,
    @JsonName(name = "cellulare") var cellulare: String? = null,
    @JsonName(name = "referenti") var referenti: List<ReferenteResponse>? = null,
)
