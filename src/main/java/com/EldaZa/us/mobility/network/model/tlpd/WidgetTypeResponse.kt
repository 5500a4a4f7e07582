/*
 * The lower-case constant names are the stato values that Moshi matches.
 */
package com.EldaZa.us.mobility.network.model.tlpd

enum class WidgetTypeResponse {
    sospeso,
    proposto,
    acquistato,
    cessato
}
