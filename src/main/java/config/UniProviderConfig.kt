package config

/**
 * Where the shared-account content providers live: this app's own (declared in the manifest) and
 * the companion app's. Each provider serves /unipol/access_account and /unipol/invalidate_account.
 */
object UniProviderConfig {
    @JvmField
    val uniProviderAuthorities = arrayOf("it.nornevel.move.uniprovider", "it.nornevel.uniprovider")

    const val PROVIDER_URL_APP_1 = "content://it.nornevel.move.uniprovider/unipol/"
    const val PROVIDER_URL_APP_2 = "content://it.nornevel.uniprovider/unipol/"
}
