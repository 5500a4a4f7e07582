package fragments

/** The refueling flow's payment method step, under the name the refueling screen uses. */
typealias RefuelingPaymentMethodFragment = app.refueling2.RefuelingPaymentFragment
