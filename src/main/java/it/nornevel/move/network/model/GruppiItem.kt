/*
 * Holds a group's description, category, name, id and optional list of TopicsItem. Moshi reads it
 * from JSON by the annotated key names, and Android can pass it between components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must stay in step: both handle the five
 * fields in the same order, with the topic list sitting between categoriaGruppo and nomeGruppo.
 * Any added or reordered field has to change on both sides together.
 */
package it.nornevel.move.network.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class GruppiItem(
    @Json(name = "descrizioneGruppo")
    var descrizioneGruppo: String? = null,

    @Json(name = "categoriaGruppo")
    var categoriaGruppo: String? = null,

    @Json(name = "topics")
    var topics: List<TopicsItem>? = null,

    @Json(name = "nomeGruppo")
    var nomeGruppo: String? = null,

    @Json(name = "idGruppo")
    var idGruppo: String? = null
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(this.descrizioneGruppo)
    parcel.writeString(this.categoriaGruppo)
    val list = this.topics
    // A null list writes only a 0, so the reader restores null. An empty list writes 1 then 0, so
    // the reader restores an empty list.
    if (list == null) {
      parcel.writeInt(0)
    } else {
      // presence marker followed by the list size
      parcel.writeInt(1)
      parcel.writeInt(list.size)
      val iterator = list.iterator()
      while (iterator.hasNext()) {
        val obj = iterator.next()
        obj.writeToParcel(parcel, flags)
      }
    }
    parcel.writeString(this.nomeGruppo)
    parcel.writeString(this.idGruppo)
  }

  companion object CREATOR : Parcelable.Creator<GruppiItem> {
    override fun createFromParcel(parcel: Parcel): GruppiItem {
      val descrizioneGruppo = parcel.readString()
      val categoriaGruppo = parcel.readString()

      var topics: MutableList<TopicsItem>? = null
      // Any non-zero marker means a size and that many TopicsItem records follow. For example, two
      // topics are read as 1, 2, then two records.
      if (parcel.readInt() != 0) {
        val size = parcel.readInt()
        val list = ArrayList<TopicsItem>(size)
        var index = 0
        while (index != size) {
          list.add(TopicsItem.CREATOR.createFromParcel(parcel))
          index++
        }
        topics = list
      }
      val nomeGruppo = parcel.readString()
      val idGruppo = parcel.readString()
      return GruppiItem(descrizioneGruppo, categoriaGruppo, topics, nomeGruppo, idGruppo)
    }

    override fun newArray(size: Int): Array<GruppiItem?> = arrayOfNulls<GruppiItem>(size)
  }
}
