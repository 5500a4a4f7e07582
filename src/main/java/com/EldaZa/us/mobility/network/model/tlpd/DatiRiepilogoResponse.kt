package com.EldaZa.us.mobility.network.model.tlpd

import bb.JsonName

/**
 * Every field is nullable with a null default, so a key absent from the JSON leaves null rather
 * than failing the parse. The mandate field reuses a request type, MandatoAttivaRequest, as its
 * shape.
 */
data class DatiRiepilogoResponse(
    @JsonName(name = "stepVerificato") var stepVerificato: Boolean? = null,
    @JsonName(name = "dataUltimaVerifica") var dataUltimaVerifica: String? = null,
    @JsonName(name = "listaConsensiAnagrafica") var listaConsensiAnagrafica: List<ConsensiPrivacyAnagraficaResponse?>? = null,
    @JsonName(name = "presaVisioneDip") var presaVisioneDip: Boolean? = null,
    @JsonName(name = "ricontatto") var ricontatto: Boolean? = null,
    @JsonName(name = "firmaFes") var firmaFes: Boolean? = null,
    @JsonName(name = "mandato") var mandato: MandatoAttivaRequest? = null
)
