package app.utils

/** A value delivered once to its observers (AddCreditCardFragment's name for SingleEvent). */
typealias Event<T> = app.core2.SingleEvent<T>
