package app.payments.history

/** The payment history list's adapter, under the name the history screen uses. */
typealias HistoryPaymentAdapter = PaymentHistoryAdapter
