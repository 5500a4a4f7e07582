/*
 * Moshi adapter methods that read an Int from a JSON string such as "42" or from a JSON number,
 * which Moshi reads as a Double and toInt truncates (4.9 gives 4), and write Ints back as JSON
 * strings.
 */
package com.EldaZa.us.core.network.model.utils

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class JsonAdapter {

    @FromJson
    fun fromJson(value: Any): Int {
        return value.let {
            if (it is String) {
                Integer.parseInt(it)
            } else {
                (it as Double).toInt()
            }
        }
    }

    @ToJson
    fun toJson(value: Int): String {
        return value.toString()
    }
}
