/*
 * Groups four nullable strings, a nested TeledaggioDatiClienteMandatoModel and a nullable
 * isIbanModified flag, and writes them all into one Parcel. The nested model is written inline
 * through its own writeToParcel and read back through its CREATOR. That chains the two layouts, so
 * any change to the nested model's field order shifts every value read after it here.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

data class TelepedaggiMandatoModel(
    var customerID: String? = null,
    var idMandato: String? = null,
    var kbChildCustomerID: String? = null,
    var statoMandato: String? = null,
    var datiCliente: TeledaggioDatiClienteMandatoModel? = null,
    var isIbanModified: Boolean? = null,
):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out){
            writeString(customerID)
            writeString(idMandato)
            writeString(kbChildCustomerID)
            writeString(statoMandato)
            // A flag of 0 means null, and nothing follows it. A flag of 1 means the nested model's
            // fields come next, written straight into the same parcel with no class name stored.
            if(datiCliente == null) writeInt(0) else {
                writeInt(1)
                datiCliente!!.writeToParcel(out, flags)
            }
            // Uses the same flag-then-value layout for a Boolean: null writes 0, true writes 1,1
            // and false writes 1,0.
            if(isIbanModified == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (isIbanModified!!) 1 else 0)
            }
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TelepedaggiMandatoModel?> =
            object : Parcelable.Creator<TelepedaggiMandatoModel?> {
                // Reads in exactly the order writeToParcel writes. Each flag int must be consumed
                // before the value it guards, or every later field is misread.
                override fun createFromParcel(`in`: Parcel): TelepedaggiMandatoModel? {
                    return TelepedaggiMandatoModel(
                        customerID = `in`.readString(),
                        idMandato = `in`.readString(),
                        kbChildCustomerID = `in`.readString(),
                        statoMandato = `in`.readString(),
                        datiCliente = if(`in`.readInt() == 0) null else TeledaggioDatiClienteMandatoModel.CREATOR.createFromParcel(`in`),
                        isIbanModified = if(`in`.readInt() == 0) null else `in`.readInt() != 0
                    )
                }
                override fun newArray(size: Int): Array<TelepedaggiMandatoModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
