package it.nornevel.move.core.missing.mandatory.data

import android.content.Intent

/**
 * The mandatory-data flow's host (MissingMandatoryDataActivity) as the base dialogs see it: on back
 * they set its result and close it.
 */
interface MandatoryDataHost {
    fun setResult(resultCode: Int, data: Intent?)

    fun cancelAndFinish()
}
