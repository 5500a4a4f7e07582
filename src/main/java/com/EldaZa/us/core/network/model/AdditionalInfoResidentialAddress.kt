package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * Each property maps to the JSON key named in its annotation. All fields are nullable and default
 * to null, so a key that is absent stays null. Coordinates here are kept as strings.
 */
data class AdditionalInfoResidentialAddress (
@q_2(name = "cap") var cap: String? = null,
@q_2(name = "comune") var comune: String? = null,
@q_2(name = "idIndirizzo") var idIndirizzo: Int? = null,
@q_2(name = "indirizzo") var indirizzo: String? = null,
@q_2(name = "latitudine") var latitudine: String? = null,
@q_2(name = "longitudine") var longitudine: String? = null,
@q_2(name = "provincia") var provincia: String? = null,
@q_2(name = "stato") var stato: String? = null,
@q_2(name = "tsInserimento") var tsInserimento: String? = null,
@q_2(name = "tsUltimaModifica") var tsUltimaModifica: String? = null
)
