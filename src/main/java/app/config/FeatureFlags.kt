package app.config

import app.auth.apic.ApicConfig
import credentials.Credentials
import org.json.JSONObject

/**
 * The app's switches and the configuration it loads at start: the remote configuration ("mov"),
 * the gateway credentials and the error texts. The switches are fixed in the build; the loaded
 * values stay null until their calls have answered.
 */
object FeatureFlags : ApicConfig {
    const val DEFAULT_TENANT = "MOVE"
    const val FACEBOOK_URL = "https://www.facebook.com/"
    const val INSTAGRAM_URL = "https://www.instagram.com/"
    const val YOUTUBE_URL = "https://www.youtube.com/"

    /** Tenant sent with every call; while empty the one stored on the device is used. */
    @JvmField
    var tenant: String? = null

    /** Mail template of the parking receipt. */
    @JvmField
    var templateId: String = ""

    /** Promotion: twelve months of the toll service free of charge. */
    @JvmField
    var twelveMonthsFree: Boolean = false

    /** Affiliated parkings (their home entry and the toll device's parking icon). */
    @JvmField
    var tlpdServicesActive: Boolean = true

    @JvmField
    var config: JSONObject? = null

    /** Error texts by error code, each a JSON object with the message. */
    @JvmField
    var errorMessages: JSONObject? = null

    @JvmField
    var settings: Any? = null

    @JvmField
    var credentials: Credentials? = null

    fun isParkingEnabled(): Boolean = true

    fun isBrebemiEnabled(): Boolean = true

    override fun getApicCredentials(): Credentials? = credentials

    override fun getRetryCredentials(): Credentials? = credentials
}
