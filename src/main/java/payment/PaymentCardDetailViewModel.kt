package payment

import androidx.lifecycle.ViewModel

/** The card details screen's view model, kept for the screen's life (PaymentCardDetailsFragment). */
class PaymentCardDetailViewModel : ViewModel()
