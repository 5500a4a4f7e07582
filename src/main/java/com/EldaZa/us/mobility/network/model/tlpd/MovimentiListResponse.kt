/*
 * Holds a movements reply that Moshi maps from four JSON keys into two movement lists and two
 * string lists.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Every field is nullable and defaults to null, so callers must handle a null list as well as an
 * empty one.
 */
data class MovimentiListResponse (

  @Json(name="dispositivi")
  var dispositivi : List<String>? = null,
  @Json(name="listaMovimenti")
  var listaMovimenti : List<MovimentoResponse>? = null,
  @Json(name="tipologia")
  var tipologia : List<String>? = null,
  @Json(name="listaNoEntrataMovimenti")
  var listaNoEntrataMovimenti : List<MovimentoResponse>? = null


)
