package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One bill-of-materials line of the cart, with its price and discount.
 */
data class TlpdCarrelloElementiBomModel(
    var attributoElementoConfigurazione: String? = null,
    var dataFineValidita: String? = null,
    var dataInizioValidita: String? = null,
    var descrizione: String? = null,
    var frequenzaPagamento: String? = null,
    var idBom: String? = null,
    var naturaServizio: String? = null,
    var tipoBom: String? = null,
    var tipoPagamento: String? = null,
    var tipoProdotto: String? = null,
    var tipologiaElementoConfigurazione: String? = null,
    var tipoPrezzo: String? = null,
    var numeroDiSerie: String? = null,
    var percentualeSconto: Int? = null,
    var prezzo: TlpdCarrelloPrezziModel? = null,
    var sconto: TlpdCarrelloPrezziModel? = null
) : Parcelable {
    constructor(parcel: Parcel) : this() {
        attributoElementoConfigurazione = parcel.readString()
        dataFineValidita = parcel.readString()
        dataInizioValidita = parcel.readString()
        descrizione = parcel.readString()
        frequenzaPagamento = parcel.readString()
        idBom = parcel.readString()
        naturaServizio = parcel.readString()
        tipoBom = parcel.readString()
        tipoPagamento = parcel.readString()
        tipoProdotto = parcel.readString()
        tipologiaElementoConfigurazione = parcel.readString()
        tipoPrezzo = parcel.readString()
        numeroDiSerie = parcel.readString()
        percentualeSconto = if (parcel.readInt() == 0) null else parcel.readInt()
        prezzo = if (parcel.readInt() == 0) null else TlpdCarrelloPrezziModel.CREATOR.createFromParcel(parcel)
        sconto = if (parcel.readInt() == 0) null else TlpdCarrelloPrezziModel.CREATOR.createFromParcel(parcel)
    }

    // Same order as the Parcel constructor; a 0/1 flag goes before each nullable number or model.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(attributoElementoConfigurazione)
        parcel.writeString(dataFineValidita)
        parcel.writeString(dataInizioValidita)
        parcel.writeString(descrizione)
        parcel.writeString(frequenzaPagamento)
        parcel.writeString(idBom)
        parcel.writeString(naturaServizio)
        parcel.writeString(tipoBom)
        parcel.writeString(tipoPagamento)
        parcel.writeString(tipoProdotto)
        parcel.writeString(tipologiaElementoConfigurazione)
        parcel.writeString(tipoPrezzo)
        parcel.writeString(numeroDiSerie)
        percentualeSconto.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) } }
        prezzo.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); it.writeToParcel(parcel, flags) } }
        sconto.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); it.writeToParcel(parcel, flags) } }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TlpdCarrelloElementiBomModel> {
        override fun createFromParcel(parcel: Parcel): TlpdCarrelloElementiBomModel = TlpdCarrelloElementiBomModel(parcel)

        override fun newArray(size: Int): Array<TlpdCarrelloElementiBomModel?> = arrayOfNulls(size)
    }
}
