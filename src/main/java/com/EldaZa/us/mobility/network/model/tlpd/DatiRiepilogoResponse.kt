/*
 * Carries a process summary decoded by Moshi from JSON: a verification flag with its last-check
 * date, consent entries, several boolean flags and a nested mandate object.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Every property is nullable with a null default, so a key missing from the payload leaves it
 * null.
 */
data class DatiRiepilogoResponse(
    @Json(name = "stepVerificato") var stepVerificato: Boolean? = null,
    @Json(name = "dataUltimaVerifica") var dataUltimaVerifica: String? = null,
    @Json(name = "listaConsensiAnagrafica") var listaConsensiAnagrafica: List<ConsensiPrivacyAnagraficaResponse>? = null,
    @Json(name = "presaVisioneDip") var presaVisioneDip: Boolean? = null,
    @Json(name = "ricontatto") var ricontatto: Boolean? = null,
    @Json(name = "firmaFes") var firmaFes: Boolean? = null,
    @Json(name = "mandato") var mandato: MandatoAttivaRequest? = null
)
