/*
 * Immutable Parcelable offer where gratisMonths may be null but normalMonthlyPrice is always
 * required.
 */
package it.nornevel.move.core.teletoll.model

import android.os.Parcelable

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

@Parcelize
data class TorledorOffer(val gratisMonths: Int?, val normalMonthlyPrice: BigDecimal) :
    Parcelable
