@file:JvmName("FragmentExtensions")

package app.dialog

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import it.nornevel.move.core.missing.mandatory.data.MandatoryDataHost

/**
 * A screen of the mandatory-data flow reports its data saved: the flow's activity answers its caller
 * RESULT_FIRST_USER with [result], by default the RELOAD_USER extra (the caller reloads the user), as
 * BaseDialogFragment.onDialogBackPressed does with a result handler. Outside the flow nothing is set.
 */
@JvmOverloads
fun Fragment.sendResult(result: Intent? = null) {
    val host = activity as? MandatoryDataHost ?: return
    host.setResult(Activity.RESULT_FIRST_USER, result ?: Intent().putExtra("RELOAD_USER", "RELOAD_USER"))
}
