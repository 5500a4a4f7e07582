/*
 * Converts network response models into local privacy models. Terms data is copied field by field,
 * and privacy levels are translated in both directions between the network UserPrivacyLevel and
 * local UtentePrivacyLevel enums by matching constant names.
 */
package it.nornevel.move.core.privacy.model

import com.EldaZa.us.mobility.network.model.UserPrivacyLevel
import com.EldaZa.us.mobility.network.model.UserPrivacyResponse
import com.EldaZa.us.mobility.network.model.UserTerminiCondizioniMobilityPaymentResponse
import it.nornevel.move.core.privacy.model.UtentePrivacyLevel.*

fun mapTerminiCondizioniMobilityPayment(resp: UserTerminiCondizioniMobilityPaymentResponse): CondizioniMobilityPayment {
  return CondizioniMobilityPayment(
      versioneTerminiCondizioni = resp.versioneTerminiCondizioni,
      dataCreazione = resp.dataCreazione,
      versioneMinimaTerminiCondizioni = resp.versioneMinimaTerminiCondizioni
  )
}

fun mapUserLevelSetUtentePrivacy(utentePrivacyLevel: UtentePrivacyLevel): UserPrivacyLevel {
  // This when lists every local constant and has no else, so adding a constant to
  // UtentePrivacyLevel stops compilation until it gets a mapping here.
  return when (utentePrivacyLevel) {
    TERMS_AND_CONDITION_ACCEPTED -> UserPrivacyLevel.TERMS_AND_CONDITION_ACCEPTED
    PRIVACY_1_ACCEPTED -> UserPrivacyLevel.PRIVACY_1_ACCEPTED
    PRIVACY_1_2_ACCEPTED -> UserPrivacyLevel.PRIVACY_1_2_ACCEPTED
    PRIVACY_1_2_3_ACCEPTED -> UserPrivacyLevel.PRIVACY_1_2_3_ACCEPTED
    PRIVACY_1_2_3_4_ACCEPTED -> UserPrivacyLevel.PRIVACY_1_2_3_4_ACCEPTED
    PRIVACY_1_3_ACCEPTED -> UserPrivacyLevel.PRIVACY_1_3_ACCEPTED
    PRIVACY_1_4_ACCEPTED -> UserPrivacyLevel.PRIVACY_1_4_ACCEPTED
    PRIVACY_1_3_4_ACCEPTED -> UserPrivacyLevel.PRIVACY_1_3_4_ACCEPTED
    PRIVACY_1_2_4_ACCEPTED -> UserPrivacyLevel.PRIVACY_1_2_4_ACCEPTED
    PRIVACY_DENIED -> UserPrivacyLevel.PRIVACY_DENIED

  }
}

fun mapUtentePrivacy(userPrivacyResponse: UserPrivacyResponse): UtentePrivacy {
  return UtentePrivacy(
      creationDate = userPrivacyResponse.creationDate,
      privacyLevel = when (userPrivacyResponse.privacyLevel) {
        UserPrivacyLevel.TERMS_AND_CONDITION_ACCEPTED -> TERMS_AND_CONDITION_ACCEPTED
        UserPrivacyLevel.PRIVACY_1_ACCEPTED -> PRIVACY_1_ACCEPTED
        UserPrivacyLevel.PRIVACY_1_2_ACCEPTED -> PRIVACY_1_2_ACCEPTED
        UserPrivacyLevel.PRIVACY_1_2_3_ACCEPTED -> PRIVACY_1_2_3_ACCEPTED
        UserPrivacyLevel.PRIVACY_1_2_3_4_ACCEPTED -> PRIVACY_1_2_3_4_ACCEPTED
        UserPrivacyLevel.PRIVACY_1_3_ACCEPTED -> PRIVACY_1_3_ACCEPTED
        UserPrivacyLevel.PRIVACY_1_4_ACCEPTED -> PRIVACY_1_4_ACCEPTED
        UserPrivacyLevel.PRIVACY_1_3_4_ACCEPTED -> PRIVACY_1_3_4_ACCEPTED
        UserPrivacyLevel.PRIVACY_1_2_4_ACCEPTED -> PRIVACY_1_2_4_ACCEPTED
        UserPrivacyLevel.PRIVACY_DENIED -> PRIVACY_DENIED
        else -> null
      }
  )
}
