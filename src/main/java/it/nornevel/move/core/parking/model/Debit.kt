/*
 * Carries one debit record between Android components as a Parcelable. writeToParcel and
 * createFromParcel must handle the eight fields in the same order, because the parcel stores no
 * field names. Nullable Long and enum values get an int presence marker first, while strings and
 * the list handle null themselves, and enums travel by constant name.
 */
package it.nornevel.move.core.parking.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class Debit(
    val debitId: String?,
    val creationDate: String?,
    val debitAmount: Long?,
    val debitDescription: String?,
    val debitStatus: DebitStatus?,
    val editDate: String?,
    val correlationEntity: List<String>?,
    val debitType: DebitType?,
) : Parcelable {
    /**
     * Example: an amount of 1500 is written as int 1 then long 1500, and a null amount is a lone
     * 0, which the reader checks before reading any long.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(debitId)
        out.writeString(creationDate)
        // Nullable values are preceded by a 0/1 presence marker
        if (debitAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(debitAmount)
        }
        out.writeString(debitDescription)
        if (debitStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(debitStatus.name)
        }
        out.writeString(editDate)
        out.writeStringList(correlationEntity)
        if (debitType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(debitType.name)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Creator<Debit> = object : Creator<Debit> {
            override fun createFromParcel(parcel: Parcel) =
                Debit(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else DebitStatus.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    if (parcel.readInt() == 0) null else DebitType.valueOf(parcel.readString()!!)
                )

            override fun newArray(size: Int) = arrayOfNulls<Debit?>(size)
        }
    }
}
