/*
 * Moshi builds this from three optional nested JSON sections, matched by the exact @Json names; an
 * absent section stays null.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class DettaglioDatiResponse(
    @Json(name = "datiDispositivi")
    var datiDispositivi: DatiDispostiviResponse? = null,

    @Json(name = "datiOfferta")
    var datiOfferta: DatiOffertaPVResponse? = null,

    @Json(name = "datiRiepiologo")
    var datiRiepiologo: DatiRiepilogoPVResponse? = null
)
