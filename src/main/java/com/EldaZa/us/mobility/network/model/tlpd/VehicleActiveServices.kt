package com.EldaZa.us.mobility.network.model.tlpd

import android.os.Parcelable

import bb.q_2

import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel in a Bundle; every field is nullable, so targa, servizi and
 * codiceObu may each be absent.
 */
@Suppress("MagicNumber")
@Parcelize
data class VehicleActiveServices(
    @q_2(name = "targa")
    val targa: String? = null,
    @q_2(name = "servizi")
    val servizi: List<ActiveServices>? = null,
    @q_2(name = "codiceObu")
    val codiceObu: String? = null
) : Parcelable
