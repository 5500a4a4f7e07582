package resources

import android.content.Context
import androidx.annotation.StringRes

/** A step's title in the sale flow's stepper, from the app's strings. */
fun Context.titleOf(@StringRes title: Int): String = getString(title)
