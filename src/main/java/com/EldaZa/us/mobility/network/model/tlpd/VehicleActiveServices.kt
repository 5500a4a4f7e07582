/*
 * Moshi fills targa, servizi and codiceObu from JSON, each null when absent; @Parcelize generates
 * the Parcelable code.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import android.os.Parcelable

import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Suppress("MagicNumber")
@Parcelize
data class VehicleActiveServices(
    @Json(name = "targa")
    val targa: String? = null,
    @Json(name = "servizi")
    val servizi: List<ActiveServices>? = null,
    @Json(name = "codiceObu")
    val codiceObu: String? = null
) : Parcelable
