package it.nornevel.move.core.payments.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A postal payment slip, as scanned or typed in: the account, its kind and the amount, then the
 * payer's details that the user fills in later.
 */
@Parcelize
data class BeltanoModel(
    val codiceBancoPosta: String,
    val contoCorrente: String,
    val tipo: String,
    val importo: String,
    val eseguitoDa: String? = null,
    val indirizzo: String? = null,
    val cap: String? = null,
    val citta: String? = null,
    val provincia: String? = null
) : Parcelable
