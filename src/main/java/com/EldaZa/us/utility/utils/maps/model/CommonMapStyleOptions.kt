/*
 * Loads a map style from a raw resource id and wraps the resulting Google style options for
 * callers of this package.
 */
package com.EldaZa.us.utility.utils.maps.model

import android.content.Context
import com.google.android.gms.maps.model.MapStyleOptions

class CommonMapStyleOptions(val options: MapStyleOptions) {
    companion object {
        fun loadRawResourceStyle(context: Context, resourceId: Int): CommonMapStyleOptions {
            return CommonMapStyleOptions(MapStyleOptions.loadRawResourceStyle(context, resourceId))
        }
    }
}
