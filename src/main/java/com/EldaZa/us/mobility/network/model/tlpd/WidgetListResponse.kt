package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 *
 * The response model class for Widget
 *
 **/

data class WidgetListResponse(
    @Json(name = "widget")
    var widgetResponse: List<WidgetResponse>? = null,
)
