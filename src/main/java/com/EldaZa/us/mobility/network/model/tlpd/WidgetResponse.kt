package com.EldaZa.us.mobility.network.model.tlpd

import bb.JsonName

/**
 * Every field is nullable with a null default, so a missing JSON key leaves the property null
 * instead of failing parsing; "dataUltimaModifica" is mapped onto data.
 */
data class WidgetResponse(
    @JsonName(name="id") var id: String? = null,
    @JsonName(name="titolo") var titolo: String? = null,
    @JsonName(name="dataUltimaModifica") var data: String? = null,
    @JsonName(name="tipoOfferta") var tipoOfferta: String? = null,
    @JsonName(name="nomeOfferta") var nomeOfferta: String? = null,
    @JsonName(name="canale") var canale: String? = null,
    @JsonName(name="urlImmagine") var urlImmagine: String? = null,
    @JsonName(name="prezzo") var prezzo: String? = null,
    @JsonName(name="ricorrenza") var ricorrenza: String? = null,
    @JsonName(name="stato") var stato: WidgetTypeResponse? = null,
    @JsonName(name="identificativiDispositivi") var identificativiDispositivi:List<IdentificativiDispositiviResponse>? = null,
    @JsonName(name="numeroContratto") var numeroContratto: String? = null,
    @JsonName(name="dataCessazione") var dataCessazione: String? = null
)
