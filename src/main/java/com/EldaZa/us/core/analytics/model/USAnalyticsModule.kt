package com.EldaZa.us.core.analytics.model

/** Analytics module model: a map of string parameters. */
class USAnalyticsModule {
    var params: HashMap<String, String> = HashMap()

    fun addAll(map: Map<String, String>) = params.putAll(map)
    fun addValue(key: String, value: String?) { if ((value ?: "").isNotEmpty()) params[key] = value!! }
    fun info(): Map<String, String> = params
}
