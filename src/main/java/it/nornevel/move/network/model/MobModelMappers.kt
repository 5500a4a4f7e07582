/*
 * Turns network responses into core user models. The user-info mapper comes ready-made from
 * TorledorModelMapper, while the OTP and contact mappers build their models by hand. Each
 * hand-written mapper returns null for null input. The OTP mapper hands email and cellulare to the
 * contact mapper, so a missing contact stays null inside an otherwise filled OtpModel.
 */
package it.nornevel.move.network.model

import app.parking3.TorledorModelMapper
import it.nornevel.move.core.common.user.model.ContactModel
import it.nornevel.move.core.common.user.model.MobInfoUtenteModel
import it.nornevel.move.core.common.user.model.OtpModel
import io.reactivex.functions.Function

fun mapInfoUtenteResponseToModel(): Function<MobInfoUtenteResponse?, MobInfoUtenteModel> {
  return TorledorModelMapper.USER_INFO_MAPPER as Function<MobInfoUtenteResponse?, MobInfoUtenteModel>
}

fun mapOtpResponseToModel(resp: OtpResponse?): OtpModel? {
  return resp?.let {
    OtpModel().apply {
      email = mapContattoResponseToModel(it.email)
      cellulare = mapContattoResponseToModel(it.cellulare)
    }
  }
}

fun mapContattoResponseToModel(resp: ContattoResponse?): ContactModel? {
  return resp?.let {
    ContactModel().apply {
      inAttesa = it.inAttesa
      contatto = it.contatto
    }
  }
}
