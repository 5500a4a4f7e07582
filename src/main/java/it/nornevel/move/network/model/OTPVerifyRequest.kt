/*
 * Has the same fields as OTPRequest plus the otp string, and algoritmo defaults to HMAC_SHA256.
 */
package it.nornevel.move.network.model

data class OTPVerifyRequest(
    val tipologia: OTPType,
    val email: String?,
    val telefono: String?,
    val timestamp: Long,
    val otp: String,
    val algoritmo: String = "HMAC_SHA256"
)
