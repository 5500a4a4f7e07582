package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Every field defaults to null, so a no-argument instance can be built before the wire names given
 * by Json are filled; whether unset fields are sent depends on the serializer.
 */
data class ModificaDispostivoRequest (

  @Json(name="nome")
  var nome : String? = null,
  @Json(name="targa1")
  var targa1 : String? = null,
  @Json(name="targa2")
  var targa2 : String? = null,
  @Json(name="tipoVeicolo1")
  var tipoVeicolo1 : String? = null,
  @Json(name="tipoVeicolo2")
  var tipoVeicolo2 : String? = null,
  @Json(name="flagAbilitaServizi")
  var flagAbilitaServizi : Boolean? = null


)
