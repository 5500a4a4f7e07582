/*
 * Wraps the targhe JSON array as a list of TargaResponse, which is null when the key is absent.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class TargaListResponse (
    @Json(name = "targhe")
	var targhe: List<TargaResponse>? = null
)
