/*
 * Runs one of three jobs chosen by the mode given at construction and returns its result from
 * call, so the work can be submitted to anything that runs a Callable. Mode 1 returns the parking
 * status, read after its caches are cleared and mapped with liveItemMapper. Mode 0 resets the
 * session token, repositories, caches, preferences and cookies and returns Unit. Every other mode
 * returns a Boolean.
 */
package app.parking

import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.webkit.CookieManager
import app.account.AccountProvider
import app.dispatch.ParkingStatusRepository
import app.dispatch.VehicleRepository
import app.mapping.MultiTypeMapper
import app.payment.cache.PaymentMethodsRepository
import app.network2.PlacesConfig
import app.torledor.TorledorRepository
import app.user.UserRepository
import java.util.Objects
import java.util.concurrent.Callable
import payment.PaymentConditions
import torledor.postvendita.LanroTorContractApi
import ui.ContentCache
import ui.PreferencesHelper

class ModeCallable(
    private val context: Context,
    private val mode: Int,
) :
    Callable<Any> {
    // 0 clears the session state, 1 loads the parking status, any other mode checks whether location is enabled
    @Throws(Exception::class)
    override fun call(): Any {
        when (mode) {
            1 -> {
                // Caches are cleared first so the status read on the next line does not come from
                // what was stored earlier.
                ParkingStatusRepository.INSTANCE.clearCaches()
                return ParkingStatusRepository.INSTANCE.getParkingStatus(context)
                    .map(MultiTypeMapper.liveItemMapper)
            }

            0 -> {
                SessionManager.token = null
                SessionManager.tokenExpiry = -1L
                UserRepository.clearCache()
                PlacesConfig.getInstance().cookieJar.clear()
                (AccountProvider.getInstance(context) as AccountProvider).invalidateAccount()
                PaymentMethodsRepository.INSTANCE.clear()
                // requireNonNull throws if the instance is null, and every reset step after this
                // one is then skipped.
                Objects.requireNonNull(VehicleRepository.instance)
                    .clear()
                // the created instance is not kept
                ContentCache<Any>()
                PreferencesHelper.clear(context, null)
                TorledorRepository.reset()
                PaymentConditions.reset()
                LanroTorContractApi.reset()
                CookieManager.getInstance().removeAllCookies(null)
            }

            else -> {
                // From API 28 LocationManager reports the switch directly. Older versions read the
                // secure location_mode setting, where a missing value defaults to 0 and gives
                // false.
                return if (Build.VERSION.SDK_INT >= 28) {
                    (context.getSystemService("location") as LocationManager).isLocationEnabled
                } else {
                    Settings.Secure.getInt(context.contentResolver, "location_mode", 0) != 0
                }
            }
        }
        return Unit
    }
}
