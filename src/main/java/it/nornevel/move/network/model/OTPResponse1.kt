/*
 * Reply holding two nullable integers, durata and numeroTentativi, either of which may be missing.
 */
package it.nornevel.move.network.model

data class OTPResponse1(
    val durata: Int?,
    val numeroTentativi: Int?
)
