/*
 * Mutable parcelable record of nullable strings and integers, with dates and period type kept as
 * raw text.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so an empty instance can be built and filled later.
 */
@Parcelize
data class ScontiModelPV(
    var dataFineValidita: String? = null,
    var dataInizioValidita: String? = null,
    var descrizioneSconto: String? = null,
    var percentualeSconto: Int? = null,
    var scontoAssoluto: Int? = null,
    var livelloPeriodo: Int? = null,
    var periodo: Int? = null,
    var tipoPeriodo: String? = null

) : Parcelable
