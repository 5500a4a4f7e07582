package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * One drawn feature of a zone. Geometry and colours stay raw strings; no parsing happens here.
 */
class BluLinesParkingDetailFeatureResponse {

    @JsonName(name = "geometria")
    var geometry: String? = null

    @JsonName(name = "coloreRiempimento")
    var fillColor: String? = null

    @JsonName(name = "trattoDiColore")
    var colorStroke: String? = null

}
