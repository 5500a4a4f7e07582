package it.nornevel.move.core.payments.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A pagoPA notice: the creditor body's code and the notice code.
 */
@Parcelize
data class PagoPAModel(
    val entePA: String,
    val avvisoPA: String
) : Parcelable
