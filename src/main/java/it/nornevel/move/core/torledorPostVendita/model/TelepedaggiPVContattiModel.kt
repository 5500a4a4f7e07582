/*
 * Makes a contact-details model Parcelable and builds it from a ModificaContattiRequest through
 * MAPPER. writeToParcel emits fields in a fixed sequence. CREATOR reads them back in that sequence
 * and passes them positionally to the constructor, so the write order, the read order and the
 * constructor parameter order must change together. Nullable non-string fields are framed by an
 * int presence flag, so a null costs a single 0.
 */
package it.nornevel.move.core.torledorPostVendita.model

import com.EldaZa.us.mobility.network.model.tlpd.ModificaContattiRequest
import io.reactivex.functions.Function

import android.os.Parcel
import android.os.Parcelable
import it.nornevel.move.core.torledor.model.TelepedaggiPVPrivacyModel

data class TelepedaggiPVContattiModel (
    var email: String? = null,
    var phone: String? = null,
    var iban: String? = null,
    var listPrivacy: List<TelepedaggiPVPrivacyModel>? = null,
    var changeNumber: Boolean? = null,
    var recontact: Boolean? = null,
    var fiscalCode:String?=null,
    var datiPromiscuo: TelepedaggiPVDatiUsoPromiscuoModel? = null
): Parcelable
{
    // Returns 0 because no field carries a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(email)
        writeString(phone)
        writeString(iban)
        // presence flag, then element count, then the elements
        (listPrivacy)?.run {
            writeInt(1)
            writeInt(size)
            // Elements carry no flag of their own, so each must write exactly what
            // TelepedaggiPVPrivacyModel.CREATOR reads back, or every later field misaligns.
            forEach { it.writeToParcel(dest, flags) }
        } ?: writeInt(0)

        (changeNumber)?.run {
            writeInt(1)
            writeInt(if (this) 1 else 0)
        } ?: writeInt(0)

        (recontact)?.run {
            writeInt(1)
            writeInt(if (this) 1 else 0)
        } ?: writeInt(0)

        writeString(fiscalCode)

        (datiPromiscuo)?.run {
            writeInt(1)
            // Inside run the innermost receiver is datiPromiscuo, so this calls its own
            // writeToParcel, while writeInt above still resolves to dest.
            writeToParcel(dest, flags)
        } ?: writeInt(0)

    }

    companion object {
        @JvmField
        val MAPPER = Function<ModificaContattiRequest, TelepedaggiPVContattiModel> { resp ->
            TelepedaggiPVContattiModel().apply {
                // Copies the response fields one by one; the list and datiPromiscuo go through
                // helper conversions instead of direct assignment.
                email = resp.mail
                phone = resp.numTelefono
                iban = resp.iban
                changeNumber = resp.cambioNumero
                recontact = resp.ricontatto
                listPrivacy = mapConsensiPrivacyAnagraficaRequestToTelepedaggiPVPrivacyModel(resp.listaConsensiAnagrafica)
                fiscalCode = resp.codiceFiscale
                datiPromiscuo = mapDatiUsoPromiscuoResponseToModel(resp.datiUsoPromiscuo)
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<TelepedaggiPVContattiModel> {
            override fun createFromParcel(parcel: Parcel): TelepedaggiPVContattiModel = parcel.run {
                TelepedaggiPVContattiModel(
                    readString(),
                    readString(),
                    readString(),
                    (readInt() != 0)
                        .takeIf { it }
                        ?.run {
                            // A flag of 1 with a count of 0 gives an empty list, so empty and null
                            // lists stay distinct across the round trip.
                            val size = readInt()
                            MutableList(size) {
                                TelepedaggiPVPrivacyModel.CREATOR.createFromParcel(parcel)
                            }
                        },
                    (readInt() != 0)
                        .takeIf { it }
                        ?.run {
                            // Reached only for a nonzero flag, because takeIf turns a 0 flag into
                            // null and skips this block, leaving the field null.
                            val bool = readInt()
                            bool != 0
                        },
                    (readInt() != 0)
                        .takeIf { it }
                        ?.run {
                            val bool = readInt()
                            bool != 0
                        },
                    readString(),
                    (readInt() != 0)
                        .takeIf { it }
                        ?.run {
                            // Consumes the nested fields that TelepedaggiPVDatiUsoPromiscuoModel
                            // wrote after its flag.
                            TelepedaggiPVDatiUsoPromiscuoModel.CREATOR.createFromParcel(parcel)
                        }
                )
            }

            // Every slot starts as null, matching the nullable element type.
            override fun newArray(size: Int): Array<TelepedaggiPVContattiModel?> = arrayOfNulls(size)
        }
    }

}
