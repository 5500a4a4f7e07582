package com.EldaZa.us.mobility.network.model.tlpd

import json.JsonName

/**
 * Every field defaults to null, so a no-argument instance can be built before the wire names given
 * by JsonName are filled; whether unset fields are sent depends on the serializer.
 */
data class ModificaDispostivoRequest (

  @JsonName(name="nome")
  var nome : String? = null,
  @JsonName(name="targa1")
  var targa1 : String? = null,
  @JsonName(name="targa2")
  var targa2 : String? = null,
  @JsonName(name="tipoVeicolo1")
  var tipoVeicolo1 : String? = null,
  @JsonName(name="tipoVeicolo2")
  var tipoVeicolo2 : String? = null,
  @JsonName(name="flagAbilitaServizi")
  var flagAbilitaServizi : Boolean? = null


)
