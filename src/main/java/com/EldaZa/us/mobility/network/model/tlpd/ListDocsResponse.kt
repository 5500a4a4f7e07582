package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * A missing documentiAggiornati key leaves the list null rather than empty; callers must tell the
 * two apart.
 */
data class ListDocsResponse(
        @q_2(name = "documentiAggiornati")
        var documentiAggiornati: List<DocumentiAggiornatiResponse>? = null
)
