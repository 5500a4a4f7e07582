/*
 * Enum of three actions a payment history row can report to its listener.
 */
package app.payments.history;

public enum PaymentHistoryAction {
    ON_ARROW_CLICK,
    ON_RADIO_BUTTON_CLICK,
    ON_DOWLOAD_DOCUMENT;

    PaymentHistoryAction() {
    }
}
