/*
 * One element of the "caratteristiche" list in BluLinesParkingDetailResponse. All three values are
 * kept as raw strings and are not parsed here.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BluLinesParkingDetailFeatureResponse {

    @Json(name = "geometria")
    var geometry: String? = null

    @Json(name = "coloreRiempimento")
    var fillColor: String? = null

    @Json(name = "trattoDiColore")
    var colorStroke: String? = null

}
