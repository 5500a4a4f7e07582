/*
 * Turns a SegnalazioniResponse into a list of report models plus a list of state strings, and
 * moves that pair across Parcel boundaries by hand. writeToParcel writes the report list first: a
 * presence flag, then its size, then each report through the report's own writeToParcel. The state
 * list follows. createFromParcel reads in that same order and hands each item to
 * TelepedaggiPVReportingModel.CREATOR, so the two methods must change together.
 */
package it.nornevel.move.core.torledorPostVendita.model

import com.EldaZa.us.mobility.network.model.tlpd.SegnalazioniResponse
import io.reactivex.functions.Function

import android.os.Parcel
import android.os.Parcelable

data class TelepedaggiPVReportingListModel (
    var reportingList: List<TelepedaggiPVReportingModel>? = null,
    var stateList: List<String>? = null
    ): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag, then size and items
        val list = reportingList
        // A null list writes only 0, while an empty list writes 1 and then size 0, so the reader
        // can tell null from empty.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }
        // writeStringList accepts null and marks it, and createStringArrayList at the end of
        // createFromParcel turns that mark back into null.
        parcel.writeStringList(stateList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TelepedaggiPVReportingListModel> {
        /** Each report keeps its movements and claim; the states list is copied as it is. */
        @JvmField
        val REPORTING_LIST_MAPPER = Function<SegnalazioniResponse, TelepedaggiPVReportingListModel> { resp ->
            TelepedaggiPVReportingListModel().apply {
                // A null segnalazioni becomes an empty list, so a mapped model never has a null
                // reportingList.
                reportingList = resp.segnalazioni.orEmpty().map {
                    // id is not passed here, so every mapped report keeps id null.
                    TelepedaggiPVReportingModel(
                        deviceCode = it.codiceDispositivo,
                        reportingDate = it.dataSegnalazione,
                        motivation = it.motivazione,
                        numTicket = it.numTicket,
                        pedaggio = it.pedaggio,
                        state = it.stato,
                        dispositivoRitrovato = it.dispositivoRitrovato,
                        movementList = mapListMovimentoResponseToListTelepedaggiPVMovimentModel(it.listaMovimenti),
                        sinistro = mapSinistroRequestToSinistroModel(it.sinistro)
                    )
                }
                // This assigns the response's list reference directly, and it may be null.
                stateList = resp.stati
            }
        }

        override fun createFromParcel(parcel: Parcel): TelepedaggiPVReportingListModel {
            // The flag is read first: 0 means the list was null, and any other value means a size
            // and that many items follow.
            val reportingList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<TelepedaggiPVReportingModel>(size)
                var index = 0
                // With size 0 the loop reads nothing. Otherwise each item consumes exactly the
                // bytes its writeToParcel produced.
                while (index != size) {
                    list.add(TelepedaggiPVReportingModel.CREATOR.createFromParcel(parcel))
                    index++
                }
                list
            }
            return TelepedaggiPVReportingListModel(
                reportingList,
                parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<TelepedaggiPVReportingListModel?> {
            return arrayOfNulls(size)
        }
    }
}
