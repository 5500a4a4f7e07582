package app.mapping

import com.EldaZa.us.mobility.network.model.UserLicenseResponse
import io.reactivex.functions.Function

/**
 * Whether a plate save went through (ClickDispatcher kind 17, the vehicle form): the service
 * answers with the user's plates, while a failed save gives the empty fallback response
 * (buildEmptyUserLicenseResponse), which counts as not saved.
 */
object LicenseCheck : Function<UserLicenseResponse, Boolean> {
    override fun apply(response: UserLicenseResponse): Boolean = !response.targhe.isNullOrEmpty()
}
