/*
 * Holds a link and an orderReference string and makes the pair parcelable.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

data class TelepedaggiMandatoResponseModel(
    var link: String? = null,
    var orderReference: String? = null
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The strings go in as link, then orderReference. createFromParcel reads them back in that
     * order, so swapping the order on one side only would silently swap the two fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out){
            writeString(link)
            writeString(orderReference)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TelepedaggiMandatoResponseModel?> =
            object : Parcelable.Creator<TelepedaggiMandatoResponseModel?> {
                override fun createFromParcel(`in`: Parcel): TelepedaggiMandatoResponseModel? {
                    return TelepedaggiMandatoResponseModel(
                        link = `in`.readString(),
                        orderReference = `in`.readString()
                    )
                }
                override fun newArray(size: Int): Array<TelepedaggiMandatoResponseModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
