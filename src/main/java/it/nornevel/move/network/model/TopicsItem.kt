/*
 * Models one topic together with its nested subscriptions and makes it Parcelable. writeToParcel
 * emits the leading scalars, then the subscription list as a presence flag, a count and each
 * SottoscrizioniItem in turn, then the trailing strings. createFromParcel reads that exact
 * sequence into locals before calling the constructor. Unlike the data classes beside it, this is
 * a plain class, so it has no generated equals, hashCode or copy.
 */
package it.nornevel.move.network.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

class TopicsItem(

    @Json(name = "descrizioneTopic")
    val descrizioneTopic: String? = null,

    @Json(name = "idTopic")
    val idTopic: Int = 0,

    @Json(name = "gruppo")
    val gruppo: String? = null,

    @Json(name = "sottoscrizioni")
    val sottoscrizioni: List<SottoscrizioniItem>? = null,

    @Json(name = "nomeTopic")
    val nomeTopic: String? = null,

    @Json(name = "tsUltimaModifica")
    val tsUltimaModifica: String? = null,

    @Json(name = "tsCreazione")
    val tsCreazione: String? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(descrizioneTopic)
        writeInt(idTopic)
        writeString(gruppo)
        // A null list is written as 0; otherwise 1, the size and then each item.
        if (sottoscrizioni == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(sottoscrizioni.size)
            sottoscrizioni.forEach { it.writeToParcel(parcel, flags) }
        }
        writeString(nomeTopic)
        writeString(tsUltimaModifica)
        writeString(tsCreazione)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TopicsItem> {
        override fun createFromParcel(parcel: Parcel): TopicsItem {
            // The parcel is a stream, so reads follow the written order; moving any read would
            // shift every value after it.
            val descrizioneTopic = parcel.readString()
            val idTopic = parcel.readInt()
            val gruppo = parcel.readString()
            // Example: a list of two items was written as flag 1, count 2, then two item records.
            // A flag of 0 means no count follows, and reading moves straight on to nomeTopic.
            val sottoscrizioni = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<SottoscrizioniItem>(size)
                repeat(size) { list.add(SottoscrizioniItem.CREATOR.createFromParcel(parcel)) }
                list
            }
            val nomeTopic = parcel.readString()
            val tsUltimaModifica = parcel.readString()
            val tsCreazione = parcel.readString()
            return TopicsItem(
                descrizioneTopic,
                idTopic,
                gruppo,
                sottoscrizioni,
                nomeTopic,
                tsUltimaModifica,
                tsCreazione
            )
        }

        override fun newArray(size: Int): Array<TopicsItem?> {
            return arrayOfNulls(size)
        }
    }
}
