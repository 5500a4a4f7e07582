package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 *
 * The response model class for Widget
 *
 **/

data class WidgetListResponse(
    @q_2(name = "widget")
    var widgetResponse: List<WidgetResponse>? = null,
)
