/*
 * Carries the fields of a report as a Parcelable data class; every property is mutable and
 * defaults to null, so it can be built empty and filled step by step.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TelepedaggiSinistroSegnalazioneModel (
    var data: String?=null,
    var descrizione: String?=null,
    var orario: TelepedaggiOrarioSinistroModel?=null,
    var tipologiaPolizza:String?=null
) : Parcelable
