package app.config

import app.auth.apic.ApicConfig
import app.mapping.ApiServices
import app.network2.PlacesConfig
import credentials.Credentials
import org.json.JSONObject

/**
 * The app's switches and the configuration it loads at start: the remote configuration ("mov"),
 * the gateway credentials and the error texts. The switches are fixed in the build; the loaded
 * values stay null until their calls have answered.
 */
object FeatureFlags : ApicConfig {
    const val DEFAULT_TENANT = "MOVE"

    /** Social pages of the menu; the remote configuration replaces them once it has loaded. */
    @JvmField
    var FACEBOOK_URL: String = "https://www.facebook.com/"

    @JvmField
    var INSTAGRAM_URL: String = "https://www.instagram.com/"

    @JvmField
    var YOUTUBE_URL: String = "https://www.youtube.com/"

    /** The names under which the remote configuration's loader sets the social pages. */
    var facebookUrl: String
        get() = FACEBOOK_URL
        set(value) { FACEBOOK_URL = value }

    var instagramUrl: String
        get() = INSTAGRAM_URL
        set(value) { INSTAGRAM_URL = value }

    var youtubeUrl: String
        get() = YOUTUBE_URL
        set(value) { YOUTUBE_URL = value }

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

    /** The remote configuration's service (ConfigApi, ApiServices kind 8). */
    @JvmField
    val services: ApiServices = ApiServices(PlacesConfig.getInstance().apiConfig, 8)

    /** Keeps the remote configuration as loaded (its raw JSON). */
    fun store(json: String) {
        config = JSONObject(json)
    }

    fun isParkingEnabled(): Boolean = true

    fun isBrebemiEnabled(): Boolean = true

    override fun getApicCredentials(): Credentials? = credentials

    override fun getRetryCredentials(): Credentials? = credentials
}
