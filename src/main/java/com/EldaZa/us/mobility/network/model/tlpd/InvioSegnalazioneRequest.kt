package com.EldaZa.us.mobility.network.model.tlpd

import bb.JsonName

data class InvioSegnalazioneRequest (
    @JsonName(name = "allegati") var allegati: List<AllegatoSegnalazioneRequest>? = null,
    @JsonName(name = "caselloDiEntrata") var caselloDiEntrata: String? = null,
    @JsonName(name = "cellulare") var cellulare: String? = null,
    @JsonName(name = "codiceFiscale") var codiceFiscale: String? = null,
    @JsonName(name = "cognome") var cognome: String? = null,
    @JsonName(name = "dataSegnalazione") var dataSegnalazione: String? = null,
    @JsonName(name = "dettaglioRichiesta") var dettaglioRichiesta: String? = null,
    @JsonName(name = "dispositivo") var dispositivo: String? = null,
    @JsonName(name = "dispositiviDaRestituire") var dispositiviDaRestituire: List<DispositivoResponse>? = null,
    @JsonName(name = "dispositivoRitrovato") var dispositivoRitrovato: Boolean? = null,
    @JsonName(name = "email") var email: String? = null,
    @JsonName(name = "idDettaglioRichiesta") var idDettaglioRichiesta: String? = null,
    @JsonName(name = "idOggettoRichiesta") var idOggettoRichiesta: String? = null,
    @JsonName(name = "idTipologiaRichiesta") var idTipologiaRichiesta: String? = null,
    @JsonName(name = "indirizzoSpedizione") var indirizzoSpedizione: IndirizzoResponse? = null,
    @JsonName(name = "listaMovimenti") var listaMovimenti: List<MovimentoResponse>? = null,
    @JsonName(name = "nome") var nome: String? = null,
    @JsonName(name = "numContratto") var numContratto: String? = null,
    @JsonName(name = "numeroRichiesta") var numeroRichiesta: String? = null,
    @JsonName(name = "oggettoRichiesta") var oggettoRichiesta: String? = null,
    @JsonName(name = "orarioSegnalazione") var orarioSegnalazione: String? = null,
    @JsonName(name = "osservazioni") var osservazioni: String? = null,
    @JsonName(name = "partitaIva") var partitaIva: String? = null,
    @JsonName(name = "specificheRichiesta") var specificheRichiesta: String? = null,
    @JsonName(name = "stato") var stato: String? = null,
    @JsonName(name = "targa") var targa: String? = null,
    @JsonName(name = "tipologiaRichiesta") var tipologiaRichiesta: String? = null,
    @JsonName(name = "tipologiaPosizioneIva") var tipologiaPosizioneIva: String? = null,
    @JsonName(name = "sinistro") var sinistro: SinistroRequest? = null
)
