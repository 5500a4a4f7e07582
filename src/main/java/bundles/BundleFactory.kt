package bundles

import android.os.Bundle

object BundleFactory {
    /** A bundle holding one string. */
    @JvmStatic
    fun create(key: String, value: String?): Bundle = Bundle().apply { putString(key, value) }
}
