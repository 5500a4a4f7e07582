package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Status travels as its enum name behind a presence flag; the other fields are plain nullable
 * strings in declaration order.
 */
data class TelepedaggiPVInvoceModel(
    var date: String? = null,
    var idDocument: String? = null,
    var import: String? = null,
    var numberInvoice: String? = null,
    var state: TelepedaggiPVInvoiceStatus? = null,
    var tipology: String? = null,
    var tipologyIban: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(idDocument)
        parcel.writeString(import)
        parcel.writeString(numberInvoice)
        if (state == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // Inside this branch state is non-null, so the name written is never null.
            state?.name.let { parcel.writeString(it) }
        }
        parcel.writeString(tipology)
        parcel.writeString(tipologyIban)

    }

    companion object CREATOR : Parcelable.Creator<TelepedaggiPVInvoceModel> {
        override fun createFromParcel(parcel: Parcel): TelepedaggiPVInvoceModel {
            return TelepedaggiPVInvoceModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null
                else TelepedaggiPVInvoiceStatus.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TelepedaggiPVInvoceModel?> {
            return arrayOfNulls(size)
        }
    }

}
