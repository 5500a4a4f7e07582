/*
 * Logs the outcome of Medallia SDK initialization through Timber at debug level, and includes the
 * error object when it fails.
 */
package it.nornevel.move.core

import com.medallia.digital.mobilesdk.MDExternalError
import com.medallia.digital.mobilesdk.MDResultCallback
import timber.log.Timber

class MedalliaInitCallback : MDResultCallback {

    override fun onSuccess() {
        Timber.d("Init Medallia OK")
    }

    override fun onError(error: MDExternalError) {
        Timber.d("Init Medallia KO $error")
    }

}
