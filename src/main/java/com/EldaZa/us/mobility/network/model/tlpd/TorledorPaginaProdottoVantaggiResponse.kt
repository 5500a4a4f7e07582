/*
 * Describes one entry of the vantaggi list. Unlike its sibling models, its properties are var, so
 * an instance can be changed after decoding.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class TorledorPaginaProdottoVantaggiResponse(
        @Json(name = "titolo")      var titolo : String? = null,
        @Json(name = "descrizione") var descrizione : String? = null,
        @Json(name = "idImmagine")  var idImmagine : Int? = null
) : Parcelable
