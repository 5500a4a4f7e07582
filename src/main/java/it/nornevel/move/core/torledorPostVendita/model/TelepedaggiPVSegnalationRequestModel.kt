/*
 * Holds the fields of a report request, fills them from an InvioSegnalazioneRequest through the
 * RxJava Function MAPPER, and carries them between Android components as a Parcelable.
 * writeToParcel writes each field in declaration order, and the Parcel constructor reads them back
 * in that same order, so adding, removing or moving a field means changing both in step. Strings
 * go through writeString/readString, which handle null themselves. Nullable lists, the Boolean and
 * nested models are first marked with a presence int. MAPPER never sets orarioSegnalazione,
 * tipologiaPosizioneIva or sinistro, so they stay null on mapped instances.
 */
package it.nornevel.move.core.torledorPostVendita.model

import com.EldaZa.us.mobility.network.model.tlpd.InvioSegnalazioneRequest
import io.reactivex.functions.Function

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

/**
 * Every property defaults to null, which provides the no-argument constructor that MAPPER starts
 * from.
 */
data class TelepedaggiPVSegnalationRequestModel (
	var allegati: List<TelepedaggiPVSegnalationFileModel>? = null,
	var caselloDiEntrata: String? = null,
	var cellulare: String? = null,
	var codiceFiscale: String? = null,
	var cognome: String? = null,
	var dataSegnalazione: String? = null,
	var dettaglioRichiesta: String? = null,
	var dispositivo: String? = null,
	var dispositiviDaRestituire: List<TelepedaggiPVDeviceModel>? = null,
	var dispositivoRitrovato: Boolean? = null,
	var email: String? = null,
	var idDettaglioRichiesta: String? = null,
	var idOggettoRichiesta: String? = null,
	var idTipologiaRichiesta: String? = null,
	var indirizzoSpedizione: TelepedaggiPVAddressModel? = null,
	var movementList: List<TelepedaggiPVMovimentModel>? = null,
	var nome: String? = null,
	var numContratto: String? = null,
	var numeroRichiesta: String? = null,
	var oggettoRichiesta: String? = null,
	var orarioSegnalazione: String? = null,
	var osservazioni: String? = null,
	var partitaIva: String? = null,
	var specificheRichiesta: String? = null,
	var stato: String? = null,
	var targa: String? = null,
	var tipologiaPosizioneIva: String? = null,
	var tipologiaRichiesta: String? = null,
	var sinistro: TelepedaggiSinistroSegnalazioneModel? = null,
): Parcelable {
	// Nullable lists, booleans and nested models are preceded by a presence flag (0 = null)
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else ArrayList<TelepedaggiPVSegnalationFileModel>(0).also { list ->
			repeat(parcel.readInt()) { list.add(TelepedaggiPVSegnalationFileModel.CREATOR.createFromParcel(parcel)) }
		},
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else ArrayList<TelepedaggiPVDeviceModel>(0).also { list ->
			repeat(parcel.readInt()) { list.add(TelepedaggiPVDeviceModel.CREATOR.createFromParcel(parcel)) }
		},
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcelableCreator<TelepedaggiPVAddressModel>().createFromParcel(parcel),
		if (parcel.readInt() == 0) null else ArrayList<TelepedaggiPVMovimentModel>(0).also { list ->
			repeat(parcel.readInt()) { list.add(TelepedaggiPVMovimentModel.CREATOR.createFromParcel(parcel)) }
		},
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() != 0) parcelableCreator<TelepedaggiSinistroSegnalazioneModel>().createFromParcel(parcel) else null
	)

	/**
	 * Must mirror the Parcel constructor exactly; any mismatch shifts every later read and
	 * corrupts the rest of the object.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Copying the var into a local lets the null check smart-cast it, since the property could
		// change between check and use.
		val allegati = allegati
		if (allegati == null) {
			// A 0 presence int tells the constructor to produce null and read no size or items.
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The count comes before the items so the reader's repeat knows how many to read; two
			// attachments write 1, 2, then two item blocks.
			parcel.writeInt(allegati.size)
			for (item in allegati) {
				// Each item writes itself, and the constructor reads it back with
				// TelepedaggiPVSegnalationFileModel.CREATOR.
				item.writeToParcel(parcel, flags)
			}
		}
		// Plain strings need no presence flag because writeString records null itself.
		parcel.writeString(caselloDiEntrata)
		parcel.writeString(cellulare)
		parcel.writeString(codiceFiscale)
		parcel.writeString(cognome)
		parcel.writeString(dataSegnalazione)
		parcel.writeString(dettaglioRichiesta)
		parcel.writeString(dispositivo)
		val dispositiviDaRestituire = dispositiviDaRestituire
		if (dispositiviDaRestituire == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(dispositiviDaRestituire.size)
			for (item in dispositiviDaRestituire) {
				item.writeToParcel(parcel, flags)
			}
		}
		// A nullable Boolean takes two ints: null writes 0, true writes 1 then 1, and false writes
		// 1 then 0.
		val dispositivoRitrovato = dispositivoRitrovato
		if (dispositivoRitrovato == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (dispositivoRitrovato) 1 else 0)
		}
		parcel.writeString(email)
		parcel.writeString(idDettaglioRichiesta)
		parcel.writeString(idOggettoRichiesta)
		parcel.writeString(idTipologiaRichiesta)
		val indirizzoSpedizione = indirizzoSpedizione
		if (indirizzoSpedizione == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// Read back with parcelableCreator<TelepedaggiPVAddressModel>() after a non-zero flag.
			indirizzoSpedizione.writeToParcel(parcel, flags)
		}
		val movementList = movementList
		if (movementList == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(movementList.size)
			for (item in movementList) {
				item.writeToParcel(parcel, flags)
			}
		}
		parcel.writeString(nome)
		parcel.writeString(numContratto)
		parcel.writeString(numeroRichiesta)
		parcel.writeString(oggettoRichiesta)
		parcel.writeString(orarioSegnalazione)
		parcel.writeString(osservazioni)
		parcel.writeString(partitaIva)
		parcel.writeString(specificheRichiesta)
		parcel.writeString(stato)
		parcel.writeString(targa)
		parcel.writeString(tipologiaPosizioneIva)
		parcel.writeString(tipologiaRichiesta)
		// sinistro is written last. The constructor tests its flag with != 0, which still treats 0
		// as null.
		val sinistro = sinistro
		if (sinistro == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			sinistro.writeToParcel(parcel, flags)
		}
	}

	/**
	 * Returning 0 declares that the parcel holds no special objects such as file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * A companion named CREATOR becomes the static CREATOR field that Parcelable unmarshalling
	 * looks up on the class.
	 */
	companion object CREATOR : Parcelable.Creator<TelepedaggiPVSegnalationRequestModel> {

        @JvmField
        val MAPPER = Function<InvioSegnalazioneRequest, TelepedaggiPVSegnalationRequestModel> { resp ->
            TelepedaggiPVSegnalationRequestModel().apply {
                // Nested lists and the address are converted by mapping helpers rather than
                // copied, because the network and model types differ.
                allegati = mapAllegatoSegnalazioneRequestToListTelepedaggiPVSegnalationFileModel(resp.allegati)
                cellulare = resp.cellulare
                codiceFiscale = resp.codiceFiscale
                cognome = resp.cognome
                dataSegnalazione = resp.dataSegnalazione
                dettaglioRichiesta = resp.dettaglioRichiesta
                dispositivo = resp.dispositivo
                dispositivoRitrovato = resp.dispositivoRitrovato
                dispositiviDaRestituire = mapDispositivoResponseToTelepedaggiDeviceModel(resp.dispositiviDaRestituire)
                email = resp.email
                idDettaglioRichiesta = resp.idDettaglioRichiesta
                idOggettoRichiesta = resp.idOggettoRichiesta
                idTipologiaRichiesta = resp.idTipologiaRichiesta
                // The helper runs only when an address is present, so a missing address leaves
                // indirizzoSpedizione null.
                indirizzoSpedizione = resp.indirizzoSpedizione?.let { mapIndirizzoResponseToTelepedaggiPVAddressModel(it) }
                // The source field is named listaMovimenti and fills movementList.
                movementList = mapListMovimentoResponseToListTelepedaggiPVMovimentModel(resp.listaMovimenti)
                nome = resp.nome
                numContratto = resp.numContratto
                numeroRichiesta = resp.numeroRichiesta
                oggettoRichiesta = resp.oggettoRichiesta
                osservazioni = resp.osservazioni
                partitaIva = resp.partitaIva
                specificheRichiesta = resp.specificheRichiesta
                stato = resp.stato
                targa = resp.targa
                tipologiaRichiesta = resp.tipologiaRichiesta
                // These are plain property assignments, so the order inside apply has no effect on
                // the result.
                caselloDiEntrata = resp.caselloDiEntrata
            }
        }

		/**
		 * Delegates to the secondary constructor, which consumes the fields in writeToParcel's
		 * order.
		 */
		override fun createFromParcel(parcel: Parcel): TelepedaggiPVSegnalationRequestModel {
			return TelepedaggiPVSegnalationRequestModel(parcel)
		}

		/**
		 * Returns an array of the requested size filled with nulls, which Parcelable.Creator
		 * allows for typed arrays.
		 */
		override fun newArray(size: Int): Array<TelepedaggiPVSegnalationRequestModel?> {
			return arrayOfNulls(size)
		}
	}
}
