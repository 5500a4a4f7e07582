/*
 * Merges one registration step into a new copy; fields from the other step stay as they were, so
 * the steps may be merged in either order.
 */
@file:JvmName("RegistrationBusinessDataKt")

package it.nornevel.move.core.authentication.model

/**
 * Step values overwrite even when null.
 */
fun RegistrationBusinessData.merge(registrationBusinessStep1Data: RegistrationBusinessStep1Data) = copy(
    partitaIva = registrationBusinessStep1Data.partitaIva,
    ragioneSociale = registrationBusinessStep1Data.ragioneSociale,
    emailAzienda = registrationBusinessStep1Data.emailAzienda
)

/**
 * A false privacyAccepted here resets an earlier true.
 */
fun RegistrationBusinessData.merge(registrationBusinessStep2Data: RegistrationBusinessStep2Data) = copy(
    nome = registrationBusinessStep2Data.nome,
    cognome = registrationBusinessStep2Data.cognome,
    codiceFiscale = registrationBusinessStep2Data.codiceFiscale,
    email = registrationBusinessStep2Data.email,
    cellulare = registrationBusinessStep2Data.cellulare,
    privacyAccepted = registrationBusinessStep2Data.privacyAccepted
)
