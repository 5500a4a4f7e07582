/*
 * Holds shared constants: site addresses, charge states, service type keys, flow indices and
 * three-digit request codes. Values declared with a getter return the same literal on each read.
 */
package it.nornevel.move.core.torledorPostVendita.model

val URL_BREBEMI
    get()="www.brebemi.it"

val URL_TANGENZIALE_MILANO
    get()="www.tangenziale.esterna.it"

val URL_SERRAVALLE_MILANO
    get()="www.serravalle.it"

val URL_SERRAVALLE_MILANO_REF
    get()="http://www.serravalle.it"

val URL_BREBEMI_REF
    get()="https://www.serravalle.it/pagina8144_promozione-scontami-clienti-unipolmove.html"

val URL_TANGENZIALE_MILANO_REF
    get()="https://www.tangenziale.esterna.it"

val baseTelematico
    get()="baseTelematico"

val baseNonTelematico
    get()="baseNonTelematico"

val base1
    get()="base1"

val DA_RIMBORSARE
    get()="DA RIMBORSARE"

/**
 * The to-be-charged state has two spellings, one with a space and one with an underscore, so
 * comparisons must use the spelling the data carries.
 */
val DA_ADDEBITARE
    get()="DA ADDEBITARE"

val DA_ADDEBITARE_UNDERSCORE
    get()="DA_ADDEBITARE"

val ADDEBITATO
    get()="ADDEBITATO"

val RIMBORSATO
    get()="RIMBORSATO"

val ELIMINATO
    get()="ELIMINATO"


/**
 * Apart from PA, these type keys are the values mapActiveServiceToServiceModel compares with each
 * backend tipoServizio, so changing one stops that service from being marked active.
 */
val PEDAGGI_TIPOLOGY
    get()="PA"

val ATIVA_TIPOLOGY
    get()="ATIVA"

val BREBEMI_TIPOLOGY
    get()="BREBEMI"

val MILANO_SERRAVALLE_TIPOLOGY
    get()="SERRAVALLE"

val TANGENZIALE_MILANO_TIPOLOGY
    get()="TEEM"

val AREA_C_TIPOLOGY
    get()="AREA_C"

val PARCHEGGI_TIPOLOGY
    get()="PARKINGS"

val agenti
    get()="Agenti"

val coopcat12
    get()="Coopcat12"

val coopcat24
    get()="Coopcat24"

val curaproattiva
    get()="Curaproattiva"

val socicoop
    get()="Socicoop"

val urlAtiva
    get()="www.ativa.it"

val httpUrlAtiva
    get()="https://www.ativa.it"

/**
 * Flow indices run from 0 to 6 with no duplicates.
 */
const val FLOW_MODULE_BEST = 0
const val FLOW_IDENTITY_CARD_BEST = 1
const val FLOW_MODULE_GREEN = 2
const val FLOW_IDENTITY_CARD_GREEN = 3
const val FLOW_LIBRETTO = 4
const val FLOW_DISACTIVATION_MODULE = 5
const val FLOW_DISACTIVATION__IDENTITY_CARD = 6

/**
 * These codes are strings, so leading zeros are kept. The same value can appear in more than one
 * group, for example "012" as a detail and as a tipology, so a code only has meaning together with
 * its group.
 */
const val DETAIL_SINISTRI = "028"
const val DETAIL_RECESSO ="041"
const val DETAIL_TRANSITO_SENZA_ENTRATA ="048"
const val DETAIL_DOCUMENTAZIONE_CLIENTE="012"
const val DETAIL_TRANSITI_NON_RICONOSCIUTI ="047"
const val DETAIL_VERIFICA_IMPORTO ="052"
const val DETAIL_PARCHEGGI ="051"
const val DETAIL_FURTO_E_SMARRIMENTO ="011"
const val DETAIL_CHIUSURA_SERVIZIO ="053"

const val TIPOLOGY_PEDAGGIO ="012"
const val TIPOLOGY_PARCHEGGI = "020"
const val TIPOLOGY_FURTO_E_SMARRIMENTO = "007"
const val TIPOLOGY_DOCUMENTAZIONE_SERVIZIO = "008"
const val TIPOLOGY_SINISTRI = "016"
const val TIPOLOGY_RECESSO = "004"

const val OBJECT_PARCHEGGI = "122"
const val OBJECT_CARICAMENTO_IVA ="015"
const val OBJECT_FURTO_E_SMARRIMENTO = "060"
const val OBJECT_RIMOZIONE_DISPOSITIVI_AGGIUNTIVI = "099"
const val OBJECT_GUASTO_SOSTITUZIONE = "061"
const val OBJECT_CONTESTAZIONE_TRANSITO = "034"
const val OBJECT_SEGNALA_CASELLO = "119"
const val OBJECT_RECESSO_SERVIZIO = "127"
const val OBJECT_SINISTRI = "008"
const val OBJECT_INFORMATIVA_SUPPORTO = "126"
const val OBJECT_CONTESTAZIONE_EFFETTUATA = "125"
const val OBJECT_RECESSO = "094"
