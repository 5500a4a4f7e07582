/*
 * Supplies shared mapper functions for payment history lists and receipt documents. Each is cast
 * unchecked to the concrete Function type that reactive map steps use.
 */
package it.nornevel.move.core.paymentsManagement.model

import com.EldaZa.us.mobility.network.model.PaymentsListResponse
import com.EldaZa.us.mobility.network.model.RicevutaReponse
import app.dispatch.TorledorResponseMapper
import app.mapper.ModelMapper
import io.reactivex.functions.Function
fun mapPaymentHistory(): Function<PaymentsListResponse, List<PaymentHistory>> {
    return ModelMapper.MAPPER_0 as Function<PaymentsListResponse, List<PaymentHistory>>
}

fun mapAccountBalance(): Function<RicevutaReponse, ReceiptDocument> {
    return TorledorResponseMapper.RECEIPT_DOCUMENT as Function<RicevutaReponse, ReceiptDocument>
}
