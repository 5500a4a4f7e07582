package it.nornevel.move.core.payments.model

/**
 * What the payment page needs: its address, the secret the request key is made with, and the id.
 */
data class PayTipperParams(
    val url: String,
    val secret: String,
    val id: String
)
