package com.EldaZa.us.mobility.network.model.tlpd

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable lets this pass through Android Bundles or Intents. Both values are immutable and may
 * be null when absent.
 */
@Parcelize
data class InfoService (
    @bb.JsonName(name = "azione")
    val azione: String? = null,

    @bb.JsonName(name = "tipoServizio")
    val tipoServizio: String? = null
) : Parcelable
