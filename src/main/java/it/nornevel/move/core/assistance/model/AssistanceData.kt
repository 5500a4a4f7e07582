/*
 * Holds an assistance request and flattens it into an Android Parcel. The nested CausalModel and
 * its CausalObject are written inline into the same stream, so createFromParcel must read fields
 * in exactly the order writeToParcel writes them.
 */
package it.nornevel.move.core.assistance.model

import android.os.Parcel
import android.os.Parcelable

data class AssistanceData(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val codiceFiscale: String? = null,
    val motivo: CausalModel? = null,
    val richiesta: String? = null,
    val cellular: String? = null,
)  : Parcelable{
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(firstName)
        writeString(lastName)
        writeString(email)
        writeString(codiceFiscale)
        // presence flag, followed by the model when set
        if (motivo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // No class tag is written here, so the reader has to call CausalModel.CREATOR directly
            // to read it back.
            motivo.writeToParcel(out, flags)
        }
        writeString(richiesta)
        writeString(cellular)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AssistanceData> {
        override fun createFromParcel(parcel: Parcel): AssistanceData = with(parcel) {
            val firstName = readString()
            val lastName = readString()
            val email = readString()
            val codiceFiscale = readString()
            // A flag of 0 gives null and reads nothing more for motivo; any other value reads the
            // nested model.
            val motivo = if (readInt() == 0) null else CausalModel.CREATOR.createFromParcel(parcel)
            val richiesta = readString()
            val cellular = readString()
            AssistanceData(firstName, lastName, email, codiceFiscale, motivo, richiesta, cellular)
        }

        /**
         * Array slots start as null.
         */
        override fun newArray(size: Int) = arrayOfNulls<AssistanceData>(size)
    }
}
