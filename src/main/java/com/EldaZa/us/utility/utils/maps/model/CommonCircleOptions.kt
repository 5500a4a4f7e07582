/*
 * Carries Google Maps circle options as a value in this package's model types.
 */
package com.EldaZa.us.utility.utils.maps.model

import com.google.android.gms.maps.model.CircleOptions

data class CommonCircleOptions(
    val options: CircleOptions,
)
