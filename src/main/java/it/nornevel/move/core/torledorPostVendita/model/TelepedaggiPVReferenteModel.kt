/*
 * Holds one referent's identity, birth, contact, role, consent, document, address and IBAN data as
 * a data class that can travel through Android Parcels. Every property is mutable and defaults to
 * null, so any subset may be filled in.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcelable
import it.nornevel.move.core.torledor.model.TelepedaggiPVPrivacyModel
import kotlinx.parcelize.Parcelize

/**
 * The Parcelize plugin generates the parcel code from the constructor properties, so each nested
 * model type must itself be parcelable.
 */
@Parcelize
data class TelepedaggiPVReferenteModel (
    var referenceAgency: TelepedaggiPVReferenceAgencyModel? = null,
    var descrizione: String? = null,
    var cellulare: String? = null,
    var codiceFiscale: String? = null,
    var cognome: String? = null,
    var comunediNascita: String? = null,
    var consensiPrivacy: List<TelepedaggiPVPrivacyModel>? = null,
    var dataDiNascita: String? = null,
    var dataScadenzaRuolo: String? = null,
    var documenti: List<TelepedaggiPVDocumentReferenteModel>? = null,
    var email: String? = null,
    var emailUnipol: String? = null,
    var residenceAddress: TelepedaggiPVAddressModel? = null,
    var luogoDiNascita: String? = null,
    var nazioneDiNascita: String? = null,
    var nome: String? = null,
    var paymentIban: TelepedaggiPaymentIbanModel? = null,
    var provinciaDiNascita: String? = null,
    var ricontatto: Boolean? = null,
    var ruolo: String? = null,
    var sesso: String? = null
) : Parcelable
