/*
 * Moves a toll movement summary (device names, movement types, movements with an entry booth and
 * movements without one) between an API response and an Android Parcel. The shared mapper builds
 * an instance from a MovimentiListResponse. writeToParcel and createFromParcel must handle the
 * four fields in the same order, because the parcel carries no field names. Each movement item is
 * written and read by TelepedaggiPVMovimentModel's own parcel code.
 */
package it.nornevel.move.core.torledorPostVendita.model

import com.EldaZa.us.mobility.network.model.tlpd.MovimentiListResponse
import io.reactivex.functions.Function

import android.os.Parcel
import android.os.Parcelable

data class TelepedaggiPVMovementSummaryModel(
    var deviceList: MutableList<String>? = null,
    var movementList: MutableList<TelepedaggiPVMovimentModel>? = null,
    var tipologyList: MutableList<String>? = null,
    var movementListNoCasello: MutableList<TelepedaggiPVMovimentModel>? = null,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeStringList also accepts a null list, and createStringArrayList gives it back as
        // null, so the string lists need no presence flag.
        out.writeStringList(deviceList)
        // Nullable lists are written as a presence flag, then the size and each item
        val movementList = this.movementList
        if (movementList == null) {
            // A list of two movements is written as 1, 2 and then the two items; a null list is
            // written as a single 0.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(movementList.size)
            for (movement in movementList) {
                movement.writeToParcel(out, flags)
            }
        }

        // This write must stay between the two movement lists, matching the read order in
        // createFromParcel.
        out.writeStringList(tipologyList)
        val movementListNoCasello = this.movementListNoCasello
        if (movementListNoCasello == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(movementListNoCasello.size)
            for (movement in movementListNoCasello) {
                movement.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR is what lets Android's Parcelable machinery find it through the
     * class.
     */
    companion object CREATOR : Parcelable.Creator<TelepedaggiPVMovementSummaryModel> {
        /** Movements with and without an entry booth go through the same mapper. */
        @JvmField
        val MOVEMENTS_LIST_MAPPER = Function<MovimentiListResponse, TelepedaggiPVMovementSummaryModel> { resp ->
            TelepedaggiPVMovementSummaryModel().apply {
                // The copy turns the response's list into a MutableList, and a null list in the
                // response stays null.
                deviceList = resp.dispositivi?.toMutableList()
                movementList = mapListMovimentoResponseToListTelepedaggiPVMovimentModel(resp.listaMovimenti)
                tipologyList = resp.tipologia?.toMutableList()
                movementListNoCasello = mapListMovimentoResponseToListTelepedaggiPVMovimentModel(resp.listaNoEntrataMovimenti)
            }
        }

        /**
         * Arguments are read in constructor order, which matches the write order exactly.
         */
        override fun createFromParcel(parcel: Parcel): TelepedaggiPVMovementSummaryModel {
            return TelepedaggiPVMovementSummaryModel(
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // The list is created with the stored size as its capacity.
                    val list = ArrayList<TelepedaggiPVMovimentModel>(size)
                    repeat(size) { list.add(TelepedaggiPVMovimentModel.CREATOR.createFromParcel(parcel)) }
                    list
                },
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<TelepedaggiPVMovimentModel>(size)
                    repeat(size) { list.add(TelepedaggiPVMovimentModel.CREATOR.createFromParcel(parcel)) }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<TelepedaggiPVMovementSummaryModel?> {
            return arrayOfNulls(size)
        }
    }
}
