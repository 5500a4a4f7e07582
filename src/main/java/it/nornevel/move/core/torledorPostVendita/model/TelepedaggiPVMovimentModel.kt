package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One toll movement of the after-sale contract, as mapped from MovimentoResponse. Every field
 * defaults to null; selected marks the movements picked in the lists and travels with the parcel.
 */
data class TelepedaggiPVMovimentModel(
    var dateTripStart: String? = null,
    var dateTripEnd: String? = null,
    var roadTripFine: String? = null,
    var roadTripInizio: String? = null,
    var stateBalance: String? = null,
    var timeEnd: String? = null,
    var timeStart: String? = null,
    var tipology: String? = null,
    var device: String? = null,
    var price: String? = null,
    var idConcessionario: String? = null,
    var `class`: String? = null,
    var notes: String? = null,
    var ibanTypology: String? = null,
    var idTransito: String? = null,
    var plate: String? = null,
    var apdu: String? = null,
    var codiceAzione: String? = null,
    var codiceCaselloEntrata: String? = null,
    var codiceCaselloUscita: String? = null,
    var descrizioneMovimento: String? = null,
    var nomeStruttura: String? = null,
    var numeroSeriale: String? = null,
    var pan: String? = null,
    var valuta: String? = null,
    var adu: String? = null,
    var pricefull: String? = null,
    var accountFatturazione: String? = null,
    var tipoAccountFatturazione: String? = null,
    var movimentoId: String? = null,
    var scontiList: List<String>? = null,
    var selected: Boolean = false
) : Parcelable {

    /** The running number a paged movement source gives each movement (its list identity). */
    var id: Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateTripStart)
        parcel.writeString(dateTripEnd)
        parcel.writeString(roadTripFine)
        parcel.writeString(roadTripInizio)
        parcel.writeString(stateBalance)
        parcel.writeString(timeEnd)
        parcel.writeString(timeStart)
        parcel.writeString(tipology)
        parcel.writeString(device)
        parcel.writeString(price)
        parcel.writeString(idConcessionario)
        parcel.writeString(`class`)
        parcel.writeString(notes)
        parcel.writeString(ibanTypology)
        parcel.writeString(idTransito)
        parcel.writeString(plate)
        parcel.writeString(apdu)
        parcel.writeString(codiceAzione)
        parcel.writeString(codiceCaselloEntrata)
        parcel.writeString(codiceCaselloUscita)
        parcel.writeString(descrizioneMovimento)
        parcel.writeString(nomeStruttura)
        parcel.writeString(numeroSeriale)
        parcel.writeString(pan)
        parcel.writeString(valuta)
        parcel.writeString(adu)
        parcel.writeString(pricefull)
        parcel.writeString(accountFatturazione)
        parcel.writeString(tipoAccountFatturazione)
        parcel.writeString(movimentoId)
        parcel.writeStringList(scontiList)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TelepedaggiPVMovimentModel> {
        // Reads the fields in the order writeToParcel writes them.
        override fun createFromParcel(parcel: Parcel): TelepedaggiPVMovimentModel = TelepedaggiPVMovimentModel(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<TelepedaggiPVMovimentModel?> = arrayOfNulls(size)
    }
}
