package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable with a null default, so an empty profile can be built and filled in
 * later; being Parcelable, it can travel in a Bundle or Intent extra.
 */
@Parcelize
data class TelepedaggiProfileModel(
    var userData: TelepedaggiPVUserDataModel? = null,
    var deviceList: List<TelepedaggiPVDeviceModel>? = null,
    var contractDocument: TelepedaggiContractDocumentModel? = null,
    var offerSelected: TelepedaggiPVActualOffersProcessModel? = null,
    var userBusinessData: TelepedaggiPVUserBusinessDataModel? = null,
    var statoContratto: String? = null,
    var dataCessazione: String? = null) : Parcelable
