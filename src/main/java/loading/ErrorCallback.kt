package loading

/** The request's completion step (SelectPaymentMethodFragment kinds 5, 6): the loader is hidden, as LoadingAction does. */
typealias ErrorCallback = LoadingAction
