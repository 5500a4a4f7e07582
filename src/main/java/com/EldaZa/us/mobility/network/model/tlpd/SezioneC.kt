/*
 * Wraps one MappaDomande read from the JSON key mappaTesti, not mappaDomande.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class SezioneC (
	@Json(name = "mappaTesti")
	var mappaDomande : MappaDomande? = null
)
