package app.common

/** Keys of values kept per user. */
object BundleKeys {

    /** The key under which one user's (tax code's) value is kept. */
    @JvmStatic
    fun keyFor(taxCode: String, key: String): String = "${taxCode}_$key"
}
