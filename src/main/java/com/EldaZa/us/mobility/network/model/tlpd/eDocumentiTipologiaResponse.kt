/*
 * Lists document types, where each constant's key holds the same text as its name for use where a
 * plain string is needed.
 */
package com.EldaZa.us.mobility.network.model.tlpd

enum class eDocumentiTipologiaResponse(val key: String) {
    DIP("DIP"),
    PRECONTRACT("PRECONTRACT"),
    PERSONALINFO("PERSONALINFO"),
    IVA("IVA"),
    BROCHURE("BROCHURE"),
    NORME("NORME"),
    PRIVACY("PRIVACY"),
    CONTRATTI_PRIVATI("CONTRATTI_PRIVATI"),
    CONTRATTI_AZIENDE("CONTRATTI_AZIENDE")
}
