package app.billing

import androidx.viewbinding.ViewBinding
import app.core2.BaseFragment

/** Runs block on the screen's binding as T (the billing screens fill their views this way). */
fun <T : ViewBinding> BaseFragment.binding(block: T.() -> Unit) = binding<T>().block()

/** A billing screen's warning for the logs, tagged with its section (e.g. "ivpParcheggi"). */
fun logWarning(message: String, section: String) = timber.log.Timber.w("%s (%s)", message, section)
