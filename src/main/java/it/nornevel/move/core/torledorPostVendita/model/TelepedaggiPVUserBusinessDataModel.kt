/*
 * Holds one business customer's data in mutable, nullable properties and carries it across Android
 * Parcels. writeToParcel writes the properties in a fixed order, and the Parcel constructor reads
 * them back in exactly that order; the CREATOR companion hands that constructor to the framework.
 * Strings are written directly because Parcel stores a null string on its own, while each
 * non-string property gets a leading int flag. Adding, removing or reordering a property means
 * changing both sides at the same position, or every later field is read from the wrong bytes.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import it.nornevel.move.core.torledor.model.TelepedaggiPVPrivacyModel

/**
 * Every property defaults to null, so an empty instance can be built and filled in later; as a
 * data class, copy is shallow, so copied instances share the same list and nested model objects.
 */
data class TelepedaggiPVUserBusinessDataModel(
  var ateco: String? = null,
  var codiceFiscale: String? = null,
  var codiceSintetico: String? = null,
  var denominazione: String? = null,
  var formaSocietaria: String? = null,
  var indirizzoSedeLegale: TelepedaggiPVAddressModel? = null,
  var partitaIva: String? = null,
  var sae: String? = null,
  var consensiPrivacy: List<TelepedaggiPVPrivacyModel>? = null,

  var agenziaDiRiferimento: TelepedaggiPVReferenceAgencyModel? = null,
  var ibanAziendaleDati: TelepedaggiPVIbanAziendaleModel? = null,
  var ibanPrivatoDati: TelepedaggiPVIbanAziendaleModel? = null,
  var nomeIntestatario: String? = null,
  var cognomeIntestatario: String? = null,
  var ricontatto: Boolean? = null,
  var emailUnipol: String? = null,
  var email: String? = null,
  var cellulare: String? = null,
  var referenti: List<TelepedaggiPVReferenteModel>? = null,
  var posizioneIva: TelepedaggiPVPosizioneIVAModel? = null,

  ) : Parcelable  {
  // Nullable non-string values are preceded by an int flag: 0 = null, 1 = present.
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    if (parcel.readInt() == 0) null else parcelableCreator<TelepedaggiPVAddressModel>().createFromParcel(parcel),
    parcel.readString(),
    parcel.readString(),
    if (parcel.readInt() == 0) null else {
      // A present list is stored as its size followed by that many items, so the size is read
      // before allocating and looping.
      val size = parcel.readInt()
      val list = ArrayList<TelepedaggiPVPrivacyModel>(size)
      for (i in 0 until size) {
        // Each item's CREATOR consumes exactly the bytes that the item's own writeToParcel
        // produced, which keeps the following reads aligned.
        list.add(TelepedaggiPVPrivacyModel.CREATOR.createFromParcel(parcel))
      }
      list
    },
    if (parcel.readInt() == 0) null else TelepedaggiPVReferenceAgencyModel.CREATOR.createFromParcel(parcel),
    if (parcel.readInt() == 0) null else TelepedaggiPVIbanAziendaleModel.CREATOR.createFromParcel(parcel),
    if (parcel.readInt() == 0) null else TelepedaggiPVIbanAziendaleModel.CREATOR.createFromParcel(parcel),
    parcel.readString(),
    parcel.readString(),
    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    if (parcel.readInt() == 0) null else {
      // Same flag, size and items layout as consensiPrivacy, read through parcelize's generated
      // creator instead of an explicit CREATOR.
      val size = parcel.readInt()
      val list = ArrayList<TelepedaggiPVReferenteModel>(size)
      for (i in 0 until size) {
        list.add(parcelableCreator<TelepedaggiPVReferenteModel>().createFromParcel(parcel))
      }
      list
    },
    if (parcel.readInt() == 0) null else TelepedaggiPVPosizioneIVAModel.CREATOR.createFromParcel(parcel),
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(ateco)
    parcel.writeString(codiceFiscale)
    parcel.writeString(codiceSintetico)
    parcel.writeString(denominazione)
    parcel.writeString(formaSocietaria)
    // Copying the var into a local val lets the null check smart-cast it, which a mutable property
    // would not allow.
    val indirizzoSedeLegale = indirizzoSedeLegale
    if (indirizzoSedeLegale == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      indirizzoSedeLegale.writeToParcel(parcel, flags)
    }
    parcel.writeString(partitaIva)
    parcel.writeString(sae)
    val consensiPrivacy = consensiPrivacy
    if (consensiPrivacy == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // An empty list writes 1 then 0 and comes back as an empty list, not null; two consents
      // write 1, 2, then both items.
      parcel.writeInt(consensiPrivacy.size)
      for (item in consensiPrivacy) {
        item.writeToParcel(parcel, flags)
      }
    }
    val agenziaDiRiferimento = agenziaDiRiferimento
    if (agenziaDiRiferimento == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      agenziaDiRiferimento.writeToParcel(parcel, flags)
    }
    val ibanAziendaleDati = ibanAziendaleDati
    if (ibanAziendaleDati == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      ibanAziendaleDati.writeToParcel(parcel, flags)
    }
    val ibanPrivatoDati = ibanPrivatoDati
    // ibanPrivatoDati uses the same model type as ibanAziendaleDati and is read back with that
    // same CREATOR.
    if (ibanPrivatoDati == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      ibanPrivatoDati.writeToParcel(parcel, flags)
    }
    parcel.writeString(nomeIntestatario)
    parcel.writeString(cognomeIntestatario)
    val ricontatto = ricontatto
    if (ricontatto == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // The Boolean takes two ints: false is written as 1, 0 and true as 1, 1, while null writes
      // only 0, and the reader consumes the second int only after seeing 1.
      parcel.writeInt(if (ricontatto) 1 else 0)
    }
    parcel.writeString(emailUnipol)
    parcel.writeString(email)
    parcel.writeString(cellulare)
    val referenti = referenti
    if (referenti == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(referenti.size)
      for (item in referenti) {
        item.writeToParcel(parcel, flags)
      }
    }
    val posizioneIva = posizioneIva
    if (posizioneIva == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      posizioneIva.writeToParcel(parcel, flags)
    }
  }

  /**
   * Returns 0, declaring no special content flags for this object.
   */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Android looks up a static field named CREATOR, which a companion object with this name
   * provides.
   */
  companion object CREATOR : Parcelable.Creator<TelepedaggiPVUserBusinessDataModel> {
    override fun createFromParcel(parcel: Parcel): TelepedaggiPVUserBusinessDataModel {
      return TelepedaggiPVUserBusinessDataModel(parcel)
    }

    override fun newArray(size: Int): Array<TelepedaggiPVUserBusinessDataModel?> {
      // Returns an array with every slot null, for the framework to fill when reading arrays of
      // this type.
      return arrayOfNulls(size)
    }
  }
}
