/*
 * Holds two lists of contract documents, one updated and one past, together with paging values,
 * and makes them Parcelable. DOCUMENTI_MAPPER, an RxJava Function, builds the model from a network
 * documents response. writeToParcel writes the updated list, the past list, then limit, offset and
 * totalElements, and the parcel constructor must read them in exactly that order.
 */
package it.nornevel.move.core.torledorPostVendita.model

import com.EldaZa.us.mobility.network.model.tlpd.DocumentiResponse
import io.reactivex.functions.Function

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class TelepedaggiDocumentListModel(
    var updatedDocuments: List<TelepedaggiContractDocumentModel>? = null,
    var storicDocuments: List<TelepedaggiContractDocumentModel>? = null,
    var limit: Int? = null,
    var offset: Int? = null,
    var totalElements: Int? = null
) : Parcelable{

    // Each nullable value is preceded by a 0/1 marker; lists also carry their size
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            // Example: two documents are read as marker 1, size 2, then each document's four
            // strings.
            val size = parcel.readInt()
            ArrayList<TelepedaggiContractDocumentModel>(size).apply {
                repeat(size) { add(TelepedaggiContractDocumentModel.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<TelepedaggiContractDocumentModel>(size).apply {
                repeat(size) { add(TelepedaggiContractDocumentModel.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        val updated = updatedDocuments
        if (updated == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(updated.size)
            updated.forEach { it.writeToParcel(this, flags) }
        }
        // The past list uses the same layout as the updated list and must come right after it.
        val storic = storicDocuments
        if (storic == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(storic.size)
            storic.forEach { it.writeToParcel(this, flags) }
        }
        // The marker keeps 0 and null apart: null writes only 0, while 0 writes 1 and then 0.
        val limitValue = limit
        if (limitValue == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(limitValue)
        }
        val offsetValue = offset
        if (offsetValue == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(offsetValue)
        }
        val totalValue = totalElements
        if (totalValue == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(totalValue)
        }

    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TelepedaggiDocumentListModel> {
        /** Updated and past documents map alike; either list is empty when the response has none. */
        @JvmField
        val DOCUMENTI_MAPPER = Function<DocumentiResponse, TelepedaggiDocumentListModel> { resp ->
            TelepedaggiDocumentListModel().apply {
                updatedDocuments = resp.documentiAggiornati.orEmpty().map {
                    // Constructor arguments follow the response fields by position: update date,
                    // id, title, type.
                    TelepedaggiContractDocumentModel(it.dataAggiornamento, it.idDocumento, it.titolo, it.tipologia)
                }
                storicDocuments = resp.storico.orEmpty().map {
                    TelepedaggiContractDocumentModel(it.dataAggiornamento, it.idDocumento, it.titolo, it.tipologia)
                }
                // Paging values are copied as they are; a null in the response stays null and is
                // later parcelled with a 0 marker.
                limit = resp.limite
                offset = resp.offset
                totalElements = resp.totaleElementi
            }
        }

        /**
         * Delegates to the secondary constructor, which reads the values in the order
         * writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): TelepedaggiDocumentListModel {
            return TelepedaggiDocumentListModel(parcel)
        }


        override fun newArray(size: Int): Array<TelepedaggiDocumentListModel?> {
            return arrayOfNulls(size)
        }
    }
}
