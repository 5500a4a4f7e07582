/*
 * Holds the contract detail payload that Moshi decodes from JSON, with each property bound to the
 * key named in its @Json annotation. Every property is nullable, so callers must null-check before
 * use, and keys with a null default stay null when absent from the payload.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Properties are var, so a decoded instance can be changed in place after parsing. dispositivi,
 * pagamentoIban and pagamentoIbanSecondario have no default, so Kotlin code building this directly
 * must pass all three.
 */
data class ContrattoDetailResponse(
    @Json(name = "codiceSconto") var codiceSconto: String? = null,
    @Json(name = "creditoAmministrativo") var creditoAmministrativo: String? = null,
    @Json(name = "creditoAmministrativoPrivato") var creditoAmministrativoPrivato: String? = null,
    @Json(name = "idContratto") var idContratto: String? = null,
    @Json(name = "listaContratti") var listaContratti: List<String>? = null,
    @Json(name = "saldo") var saldo: String? = null,
    @Json(name = "dispositivi") var dispositivi: List<DispositivoResponse>?,
    @Json(name = "pagamentoIban") var pagamentoIban: PagamentoIbanResponse?,
    @Json(name = "pagamentoIbanSecondario") var pagamentoIbanSecondario: PagamentoIbanResponse?,
    @Json(name = "ultimaFattura") var ultimaFattura: FatturaResponse? = null,
    @Json(name = "ultimaFatturaPrivata") var ultimaFatturaPrivata: FatturaResponse? = null,
    @Json(name = "ultimeFatture") var ultimeFatture: List<FatturaResponse>? = null,
    @Json(name = "saldoDaAddebitare") var saldoDaAddebitare: SaldoDaAddebitareDettaglioResponse? = null,
    @Json(name = "saldoDaAddebitarePrivato") var saldoDaAddebitarePrivato: SaldoDaAddebitareDettaglioResponse? = null,
    @Json(name = "usoPromiscuoAttivo") var usoPromiscuoAttivo: Boolean? = null,
    @Json(name = "usoPromiscuoAcquistato") var usoPromiscuoAcquistato: Boolean? = null,
    @Json(name = "dataCessazione") var dataCessazione: String? = null,
    @Json(name = "bloccoValidaIban") var bloccoValidaIban: Boolean? = null,
)
