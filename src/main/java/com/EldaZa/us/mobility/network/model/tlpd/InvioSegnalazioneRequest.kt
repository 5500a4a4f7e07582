/*
 * Defines a JSON request body that Moshi converts by mapping each nullable property to a fixed
 * key, with most values as plain strings and a few as nested lists or objects of other model
 * types.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class InvioSegnalazioneRequest (
    @Json(name = "allegati") var allegati: List<AllegatoSegnalazioneRequest>? = null,
    @Json(name = "caselloDiEntrata") var caselloDiEntrata: String? = null,
    @Json(name = "cellulare") var cellulare: String? = null,
    @Json(name = "codiceFiscale") var codiceFiscale: String? = null,
    @Json(name = "cognome") var cognome: String? = null,
    @Json(name = "dataSegnalazione") var dataSegnalazione: String? = null,
    @Json(name = "dettaglioRichiesta") var dettaglioRichiesta: String? = null,
    @Json(name = "dispositivo") var dispositivo: String? = null,
    @Json(name = "dispositiviDaRestituire") var dispositiviDaRestituire: List<DispositivoResponse>? = null,
    @Json(name = "dispositivoRitrovato") var dispositivoRitrovato: Boolean? = null,
    @Json(name = "email") var email: String? = null,
    @Json(name = "idDettaglioRichiesta") var idDettaglioRichiesta: String? = null,
    @Json(name = "idOggettoRichiesta") var idOggettoRichiesta: String? = null,
    @Json(name = "idTipologiaRichiesta") var idTipologiaRichiesta: String? = null,
    @Json(name = "indirizzoSpedizione") var indirizzoSpedizione: IndirizzoResponse? = null,
    @Json(name = "listaMovimenti") var listaMovimenti: List<MovimentoResponse>? = null,
    @Json(name = "nome") var nome: String? = null,
    @Json(name = "numContratto") var numContratto: String? = null,
    @Json(name = "numeroRichiesta") var numeroRichiesta: String? = null,
    @Json(name = "oggettoRichiesta") var oggettoRichiesta: String? = null,
    @Json(name = "orarioSegnalazione") var orarioSegnalazione: String? = null,
    @Json(name = "osservazioni") var osservazioni: String? = null,
    @Json(name = "partitaIva") var partitaIva: String? = null,
    @Json(name = "specificheRichiesta") var specificheRichiesta: String? = null,
    @Json(name = "stato") var stato: String? = null,
    @Json(name = "targa") var targa: String? = null,
    @Json(name = "tipologiaRichiesta") var tipologiaRichiesta: String? = null,
    @Json(name = "tipologiaPosizioneIva") var tipologiaPosizioneIva: String? = null,
    @Json(name = "sinistro") var sinistro: SinistroRequest? = null
)
