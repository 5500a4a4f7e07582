/*
 * Converts domain RegistrationBusinessData into the network RegistrationBusinessRequest, turning
 * each null value it reads into an empty string.
 */
package it.nornevel.move.network.model

import it.nornevel.move.core.authentication.model.RegistrationBusinessData

fun mapRegistrationBusinessDataToRegistrationBusinessRequest(
    registrationBusinessData: RegistrationBusinessData
): RegistrationBusinessRequest {
    // The arguments are positional, so reordering them or the request's parameters silently shifts
    // values between fields, since all of them are strings; a null cellulare, for example, is sent
    // as "".
    return RegistrationBusinessRequest(
        registrationBusinessData.email.orEmpty(),
        registrationBusinessData.codiceFiscale.orEmpty(),
        registrationBusinessData.email.orEmpty(),
        registrationBusinessData.cellulare.orEmpty(),
        registrationBusinessData.nome.orEmpty(),
        registrationBusinessData.cognome.orEmpty(),
        registrationBusinessData.partitaIva.orEmpty(),
        registrationBusinessData.emailAzienda.orEmpty(),
        registrationBusinessData.ragioneSociale.orEmpty()
    )
}
