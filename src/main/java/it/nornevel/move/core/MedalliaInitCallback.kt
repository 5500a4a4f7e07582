package it.nornevel.move.core

import com.medallia.digital.mobilesdk.MDExternalError
import com.medallia.digital.mobilesdk.MDResultCallback
import timber.log.Timber

/**
 * Only logs the outcome of Medallia initialization.
 */
class MedalliaInitCallback : MDResultCallback {

    override fun onSuccess() {
        a_2.b.a("Init Medallia OK")
    }

    override fun onError(error: MDExternalError) {
        a_2.b.a("Init Medallia KO $error")
    }

}
