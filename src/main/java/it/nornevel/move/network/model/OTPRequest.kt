/*
 * Carries the OTP channel, email or phone, a timestamp, and algoritmo, which defaults to
 * HMAC_SHA256.
 */
package it.nornevel.move.network.model

data class OTPRequest(
    val tipologia: OTPType,
    val email: String?,
    val telefono: String?,
    val timestamp: Long,
    val algoritmo: String = "HMAC_SHA256"
)
