/*
 * Lists the states a service can be in and makes them Parcelable by writing the constant's name as
 * a string.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import android.os.Parcelable

enum class TlpdServiceStatus : Parcelable {

    ATTIVO,
    NON_ATTIVO,
    DISATTIVATO,
    IN_ATTIVAZIONE,
    IN_DISATTIVAZIONE;

    companion object {
        /**
         * Throws if the string read is null or matches no constant, so the names written and read
         * must come from the same set of constants.
         */
        private fun create(parcel: Parcel): TlpdServiceStatus = valueOf(parcel.readString()!!)

        @JvmField
        val CREATOR: Parcelable.Creator<TlpdServiceStatus> = object : Parcelable.Creator<TlpdServiceStatus> {
            override fun createFromParcel(source: Parcel): TlpdServiceStatus = create(source)
            override fun newArray(size: Int): Array<TlpdServiceStatus?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
    }

}
