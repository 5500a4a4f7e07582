package it.nornevel.move.core

import app.collect.k_2
import app.collect.p_2
import pm.a_2

/**
 * Only logs the outcome of Medallia initialization.
 */
class MedalliaInitCallback : p_2 {

    override fun onSuccess() {
        a_2.b.a("Init Medallia OK")
    }

    override fun a(error: k_2) {
        a_2.b.a("Init Medallia KO $error")
    }

}
