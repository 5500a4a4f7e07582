package resources

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** A colour of the app's resources as an ARGB value (the tooltips' background). */
fun Context.resolveColor(@ColorRes color: Int): Int = ContextCompat.getColor(this, color)
