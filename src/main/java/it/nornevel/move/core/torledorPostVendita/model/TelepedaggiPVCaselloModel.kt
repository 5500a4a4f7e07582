package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * All fields are nullable with null defaults, so a casello built with no arguments is valid and
 * callers must handle missing codes.
 */
@Parcelize
data class TelepedaggiPVCaselloModel(
    var codice: String? = null,
    var codiceStazione: String? = null,
    var codiceStrada: String? = null,
    var descrizione: String? = null,
) : Parcelable
