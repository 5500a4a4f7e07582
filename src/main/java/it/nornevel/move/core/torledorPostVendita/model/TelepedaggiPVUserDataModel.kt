/*
 * Holds a user's personal, contact, address, payment and privacy-consent data, and passes it
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order.
 * Nested nullable objects are written as an int flag followed by their own parcel content. The
 * consent list is written as a flag, a size, and then each element. CREATOR reads the values back
 * in exactly the same order, so both sides must change together.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import it.nornevel.move.core.torledor.model.TelepedaggiPVPrivacyModel

/**
 * All thirteen properties are mutable and nullable and default to null, so a no-argument call
 * builds an empty instance that can be filled in later; data-class equality and copy cover all
 * thirteen.
 */
data class TelepedaggiPVUserDataModel(
    var referenceAgency: TelepedaggiPVReferenceAgencyModel? = null,
    var cellulare: String? = null,
    var codiceFiscale: String? = null,
    var cognome: String? = null,
    var consensiPrivacy: MutableList<TelepedaggiPVPrivacyModel>? = null,
    var dataDiNascita: String? = null,
    var email: String? = null,
    var luogoDiNascita: String? = null,
    var nome: String? = null,
    var residenceAddress: TelepedaggiPVAddressModel? = null,
    var paymentIban: TelepedaggiPaymentIbanModel? = null,
    var emailUnipol: String? = null,
    var gender: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable parcelables are written as a presence flag followed by their content
        val agency = referenceAgency
        if (agency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            agency.writeToParcel(parcel, flags)
        }
        parcel.writeString(cellulare)
        parcel.writeString(codiceFiscale)
        parcel.writeString(cognome)
        val consensi = consensiPrivacy
        if (consensi == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many to create. For
            // example, two consents write 1, 2 and then both entries. An empty list writes 1, 0
            // and reads back as an empty list, not null.
            parcel.writeInt(consensi.size)
            for (consenso in consensi) {
                // Elements carry no null flag of their own; the reader creates exactly size
                // entries, one after another.
                consenso.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(dataDiNascita)
        parcel.writeString(email)
        parcel.writeString(luogoDiNascita)
        parcel.writeString(nome)
        val address = residenceAddress
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
        val iban = paymentIban
        if (iban == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            iban.writeToParcel(parcel, flags)
        }
        parcel.writeString(emailUnipol)
        parcel.writeString(gender)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<TelepedaggiPVUserDataModel> {
                override fun createFromParcel(parcel: Parcel): TelepedaggiPVUserDataModel {
                    // Every read mirrors writeToParcel field for field, so reordering or skipping
                    // one value on either side shifts every later read.
                    val referenceAgency = if (parcel.readInt() == 0) null
                        else TelepedaggiPVReferenceAgencyModel.CREATOR.createFromParcel(parcel)
                    val cellulare = parcel.readString()
                    val codiceFiscale = parcel.readString()
                    val cognome = parcel.readString()
                    val consensiPrivacy: MutableList<TelepedaggiPVPrivacyModel>?
                    if (parcel.readInt() == 0) {
                        consensiPrivacy = null
                    } else {
                        val size = parcel.readInt()
                        // The capacity is preset to the announced size, since exactly that many
                        // elements follow.
                        val list = ArrayList<TelepedaggiPVPrivacyModel>(size)
                        repeat(size) {
                            list.add(TelepedaggiPVPrivacyModel.CREATOR.createFromParcel(parcel))
                        }
                        consensiPrivacy = list
                    }
                    val dataDiNascita = parcel.readString()
                    val email = parcel.readString()
                    val luogoDiNascita = parcel.readString()
                    val nome = parcel.readString()
                    val residenceAddress = if (parcel.readInt() == 0) null
                        else parcelableCreator<TelepedaggiPVAddressModel>().createFromParcel(parcel)
                    val paymentIban = if (parcel.readInt() == 0) null
                        else TelepedaggiPaymentIbanModel.CREATOR.createFromParcel(parcel)
                    val emailUnipol = parcel.readString()
                    val gender = parcel.readString()
                    // The arguments are positional and must stay in constructor order.
                    return TelepedaggiPVUserDataModel(
                        referenceAgency,
                        cellulare,
                        codiceFiscale,
                        cognome,
                        consensiPrivacy,
                        dataDiNascita,
                        email,
                        luogoDiNascita,
                        nome,
                        residenceAddress,
                        paymentIban,
                        emailUnipol,
                        gender,
                    )
                }

                // newArray only allocates a null-filled array of the requested length.
                override fun newArray(size: Int): Array<TelepedaggiPVUserDataModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
