/*
 * Holds a receipt's document content and a nullable type code that defaults to 0.
 */
package it.nornevel.move.core.paymentsManagement.model

class ReceiptDocument {

    var document : String? = null

    var type : Int? = 0
}
