package it.nornevel.move.core.payments.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A car tax payment: the plate and the vehicle type, with the region and amount when known.
 */
@Parcelize
data class BolloModel(
    val targa: String,
    val tipo_veicolo: Int,
    val regione: String,
    val importo: String
) : Parcelable
