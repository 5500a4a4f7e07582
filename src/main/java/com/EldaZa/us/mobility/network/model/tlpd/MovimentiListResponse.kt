package com.EldaZa.us.mobility.network.model.tlpd

import json.JsonName

/**
 * All four lists are nullable with null defaults, so an absent key leaves null rather than an
 * empty list; callers must check both cases.
 */
data class MovimentiListResponse (

  @JsonName(name="dispositivi")
  var dispositivi : List<String>? = null,
  @JsonName(name="listaMovimenti")
  var listaMovimenti : List<MovimentoResponse>? = null,
  @JsonName(name="tipologia")
  var tipologia : List<String>? = null,
  @JsonName(name="listaNoEntrataMovimenti")
  var listaNoEntrataMovimenti : List<MovimentoResponse>? = null


)
