/*
 * Describes one invoice: strings for date, document id, amount, number and types, plus an optional
 * TelepedaggiPVInvoiceStatus. The model is Parcelable. Its companion also exposes an RxJava
 * Function that turns a FatturaListResponse into a list of these models, field by field.
 */
package it.nornevel.move.core.torledorPostVendita.model

import com.EldaZa.us.mobility.network.model.tlpd.FatturaListResponse
import io.reactivex.functions.Function

import android.os.Parcel
import android.os.Parcelable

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
        // The status is written as a presence flag and then the enum constant's name.
        // createFromParcel turns that name back into a constant with valueOf.
        if (state == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            state?.name.let { parcel.writeString(it) }
        }
        parcel.writeString(tipology)
        parcel.writeString(tipologyIban)

    }

    companion object CREATOR : Parcelable.Creator<TelepedaggiPVInvoceModel> {
        /** Only PAGATA, ERRORE_PAGAMENTO and DA_ADDEBITARE give a status; any other leaves it null. */
        @JvmField
        val INVOICE_LIST_MAPPER = Function<FatturaListResponse, List<TelepedaggiPVInvoceModel>> { resp ->
            resp.invoiceList.orEmpty().filterNotNull().map {
                // A null invoice list becomes an empty list, and null entries are dropped. Status
                // matching compares the exact, case-sensitive constant name, so "pagata" leaves
                // the status null.
                TelepedaggiPVInvoceModel(
                    it.dataFattura, it.idDocumento, it.importo, it.numeroFattura,
                    TelepedaggiPVInvoiceStatus.values().firstOrNull { status -> status.name == it.stato },
                    it.tipologia, it.tipologiaIban
                )
            }
        }

        /**
         * Reads the fields in the same order writeToParcel wrote them. If the status flag is
         * non-zero, the next string must be an exact constant name, or valueOf throws.
         */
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
