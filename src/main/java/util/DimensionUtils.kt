package util

import android.content.Context

/** Sizes given in dp, as whole pixels of this screen. */
object DimensionUtils {
    @JvmStatic
    fun getPixelSize(context: Context, dp: Int): Int = Math.round(dp * context.resources.displayMetrics.density)
}
