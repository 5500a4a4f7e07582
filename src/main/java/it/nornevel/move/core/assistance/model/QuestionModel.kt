/*
 * Parcelable pair of two Ints, written and read as two consecutive Ints.
 */
package it.nornevel.move.core.assistance.model

import android.os.Parcel
import android.os.Parcelable

data class QuestionModel(
    var domanda: Int,
    var risposta: Int
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(domanda)
        writeInt(risposta)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionModel> {
        override fun createFromParcel(parcel: Parcel): QuestionModel = with(parcel) {
            // The first Int is read before the constructor call, so domanda gets the value written
            // first and risposta the second.
            val dom = readInt()
            QuestionModel(dom, readInt())
        }

        override fun newArray(size: Int) = arrayOfNulls<QuestionModel>(size)
    }
}
