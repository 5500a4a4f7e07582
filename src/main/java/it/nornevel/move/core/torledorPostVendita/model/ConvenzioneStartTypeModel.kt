/*
 * Mutable holder of string ids and two string lists; every field defaults to null, so the
 * no-argument constructor works.
 */
package it.nornevel.move.core.torledorPostVendita.model

data class ConvenzioneStartTypeModel(
    var idAdesione: String? = null,
    var idContratto: String? = null,
    var idConvenzione: String? = null,
    var idEnte: String? = null,
    var idObu: ArrayList<String>? = null,
    var plates: ArrayList<String>? = null)
