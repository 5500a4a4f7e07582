/*
 * Mutable data class holding a contract's id, statuses, balance, lastModified text and one flag.
 */
package it.nornevel.move.core.teletoll.model

import java.math.BigDecimal

/**
 * Every field except bloccoValidaIban defaults to null, and that flag defaults to false.
 */
data class TorledorContract(
    var id: String? = null,
    var ibanStatus: TorledorIbanStatus? = null,
    var deviceStatus: TorledorDeviceStatus? = null,
    var status: TorledorStatus? = null,
    var balance: BigDecimal? = null,
    var lastModified: String? = null,
    var bloccoValidaIban: Boolean = false
)
