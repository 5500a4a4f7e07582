/*
 * Carries secondary IBAN details, an optional nested mandate and an operation string through an
 * Android Parcel. writeToParcel writes the fields in a fixed order, and the Parcel constructor
 * reads them back in that same order. Any field that is added or moved must therefore be changed
 * in both places.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import android.os.Parcelable

data class TelepedaggiPVDatiUsoPromiscuoModel(
    var ibanSecondario: String? = null,
    var codiceReferenteIbanSecondario: String? = null,
    var idProcessoIbanSecondario: String? = null,
    var mandati: TelepedaggiPVDatiMandatoModel? = null,
    var operazione: String? = null
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else TelepedaggiPVDatiMandatoModel.CREATOR.createFromParcel(parcel),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ibanSecondario)
        parcel.writeString(codiceReferenteIbanSecondario)
        parcel.writeString(idProcessoIbanSecondario)
        if (mandati == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // Written inline with no class name, so the reader side must name the concrete
            // creator.
            mandati?.writeToParcel(parcel, flags)
        }
        parcel.writeString(operazione)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TelepedaggiPVDatiUsoPromiscuoModel> {
        override fun createFromParcel(parcel: Parcel): TelepedaggiPVDatiUsoPromiscuoModel {
            return TelepedaggiPVDatiUsoPromiscuoModel(parcel)
        }

        override fun newArray(size: Int): Array<TelepedaggiPVDatiUsoPromiscuoModel?> {
            return arrayOfNulls(size)
        }
    }


}
