/*
 * Holds one partner's display data as seven nullable strings and makes it Parcelable. A mapper
 * also builds these models from network PartnerResponse lists. The write order in writeToParcel
 * and the read order in createFromParcel must match field for field.
 */
package it.nornevel.move.core.torledorPostVendita.model

import com.EldaZa.us.mobility.network.model.tlpd.PartnerResponse
import io.reactivex.functions.Function

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TelepedaggiPVPartnerModel(
    var nome: String?=null,
    var descrizione: String?=null,
    var immagine: String?=null,
    var url: String?=null,
    var prodotto: String?=null,
    var dataDal: String?=null,
    var dataAl: String?=null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nome)
        parcel.writeString(descrizione)
        parcel.writeString(immagine)
        parcel.writeString(url)
        parcel.writeString(prodotto)
        parcel.writeString(dataDal)
        parcel.writeString(dataAl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TelepedaggiPVPartnerModel> {
        /**
         * JvmField exposes the mapper as a static field for Java callers. The output list has the
         * same size and order as the input, and an empty input gives an empty list.
         */
        @JvmField
        val PARTNERS_MAPPER = Function<List<PartnerResponse>, List<TelepedaggiPVPartnerModel>> { resp ->
            resp.map {
                // Several fields are renamed here: linkLogo becomes immagine, sitoWeb becomes url,
                // dataInizioVal becomes dataDal and dataFineVal becomes dataAl.
                TelepedaggiPVPartnerModel().apply {
                    nome = it.nome
                    immagine = it.linkLogo
                    url = it.sitoWeb
                    descrizione = it.descrizione
                    dataAl = it.dataFineVal
                    dataDal = it.dataInizioVal
                    prodotto = it.prodotto
                }
            }
        }

        override fun createFromParcel(parcel: Parcel): TelepedaggiPVPartnerModel {
            // Reads nome, descrizione, immagine, url, prodotto, dataDal and dataAl in the same
            // order writeToParcel wrote them. All are strings, so a swapped pair would only show
            // up as wrong data.
            return TelepedaggiPVPartnerModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<TelepedaggiPVPartnerModel?> {
            return arrayOfNulls(size)
        }
    }
}
