package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * The property name differs from its JSON key: mappaDomande is filled from "mappaTesti".
 */
data class SezioneC (
	@q_2(name = "mappaTesti")
	var mappaDomande : MappaDomande? = null
)
