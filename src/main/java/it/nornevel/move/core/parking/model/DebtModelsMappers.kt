/*
 * Converts network debit responses into the app's Debit model. Both public functions pass each
 * entry through toDebit, which copies most fields directly and translates the status and type
 * enums one constant at a time.
 */
package it.nornevel.move.core.parking.model

import com.EldaZa.us.mobility.network.model.DebitDataResponse
import com.EldaZa.us.mobility.network.model.DebitDetailResponse
import com.EldaZa.us.mobility.network.model.DebitDetailStatus
import com.EldaZa.us.mobility.network.model.DebitDetailType
import com.EldaZa.us.mobility.network.model.DebitResponse

/**
 * A response without debitId throws NullPointerException here, and that also aborts a whole list
 * mapping. A status or type that is null or unmatched becomes null.
 */
private fun toDebit(response: DebitDataResponse) = Debit(
    debitId = response.debitId!!,
    creationDate = response.creationDate,
    debitAmount = response.debitAmount,
    debitDescription = response.debitDescription,
    debitStatus = when (response.debitStatus) {
        DebitDetailStatus.PAYED -> DebitStatus.PAYED
        DebitDetailStatus.WAITING -> DebitStatus.WAITING
        DebitDetailStatus.DELETED -> DebitStatus.DELETED
        else -> null
    },
    editDate = response.editDate,
    correlationEntity = response.correlationEntity,
    debitType = when (response.debitType) {
        DebitDetailType.PRENOTAZIONI_CONSENTITE_SUPERATE -> DebitType.PRENOTAZIONI_CONSENTITE_SUPERATE
        else -> null
    }
)

fun mapDebit(response: DebitDetailResponse): Debit {
    val debit = response.debit!!
    return toDebit(debit)
}

fun mapDebitList(response: DebitResponse): List<Debit> {
    return response.debits?.map { toDebit(it) } ?: emptyList()
}
