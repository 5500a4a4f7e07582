/*
 * Two nullable strings read by Moshi; @Parcelize generates the Parcelable code so instances can go
 * into a Bundle.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json

/**
 * Properties are val here, so a changed value needs copy().
 */
@Parcelize
data class InfoService (
    @Json(name = "azione")
    val azione: String? = null,

    @Json(name = "tipoServizio")
    val tipoServizio: String? = null
) : Parcelable
