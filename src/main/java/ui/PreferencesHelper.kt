/*
 * Keeps app settings and per-user data in Android SharedPreferences and schedules or cancels the
 * parking-expiry alarm. Most keys pass through getUserKey, so values for different clients sit
 * apart in one store. getPreferences wraps an encrypted store, and getLocalPrefs is a plain store
 * holding the refueling record and force-update flag. Objects are saved as Gson JSON strings, and
 * save and runAsync wrap work in RxJava types that run only when subscribed.
 */
package ui

import app.user.UserRepository
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.common.BundleKeys
import app.config.FeatureFlags
import it.nornevel.move.core.MobApplication
import it.nornevel.move.core.parking.model.GeofenceReminder
import it.nornevel.move.core.push.BluLinesParkingExpiringReceiver
import it.nornevel.move.core.refueling.model.RefuelingOperationModel
import it.nornevel.move.core.vehicle.model.VehiclePlate
import java.util.Date
import java.util.HashMap
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import timber.log.Timber
import app.core2.EncryptedSharedPreferences
import app.resource.SequenceHolder
import io.reactivex.Completable
import io.reactivex.Single

object PreferencesHelper {

    private const val KEY_ACTIVE_PARKING_ID = "KEY_ACTIVE_PARKING_ID"
    private const val KEY_GEOFENCE_REMINDER = "KEY_GEOFENCE_REMINDER"
    private const val KEY_KEEP_ME_LOGGED = "keep_me_logged"
    private const val KEY_TENANT_MOVE = "KEY_TENANT_MOVE"
    private const val KEY_BLULINES_NOTIFY_END_OF_PARKING = "KEY_BLULINES_NOTIFY_END_OF_PARKING"
    private const val KEY_BLULINES_NOTIFY_END_OF_PARKING_TIMER = "KEY_BLULINES_NOTIFY_END_OF_PARKING_TIMER"
    private const val KEY_REFUELING_IN_PROGRESS = "KEY_REFUELING_IN_PROGRESS"
    private const val KEY_REFUELING_IN_PROGRESS_EXPIRE_TIME = "KEY_REFUELING_IN_PROGRESS_EXPIRE_TIME"
    private const val KEY_DEFAULT_VEHICLE = "KEY_DEFAULT_VEHICLE"
    private const val KEY_VEHICLE_TAX_EXPIRES_ALARMS = "KEY_VEHICLE_TAX_EXPIRES_ALARMS"
    private const val pref_local_data = "it.nornevel.mobility.local_data"
    private const val prefs_local_data_clear = "it.nornevel.mobility.local_data_clear"
    /**
     * Equals 3,600,000 ms, added to the refueling expiry time.
     */
    private val ONE_HOUR_MILLIS = TimeUnit.MILLISECONDS.convert(1, TimeUnit.HOURS)

    /**
     * Unset means enabled.
     */
    fun isEndOfParkingNotifyEnabled(context: Context): Boolean {
        return getPreferences(context).getBoolean(getUserKey(KEY_BLULINES_NOTIFY_END_OF_PARKING), true)
    }

    /**
     * Falls back to "15" both when the key is missing and when a null was stored.
     */
    fun getEndOfParkingTimer(context: Context): String {
        return getPreferences(context).getString(getUserKey(KEY_BLULINES_NOTIFY_END_OF_PARKING_TIMER), "15") ?: "15"
    }
    /**
     * toJson returns a string, so the elvis branch runs only for a null model and removes both
     * refueling keys. Otherwise the JSON and an expiry of now minus SequenceHolder.sequence plus
     * one hour are written to the plain store.
     */
    fun setRefuelingInProgress(context: Context, model: RefuelingOperationModel?) {
        model?.let {
            Gson().toJson(it)
        }?.also {
            getLocalPrefs(context).edit()
                .putString(getUserKey(KEY_REFUELING_IN_PROGRESS), it)
                .putLong(getUserKey(KEY_REFUELING_IN_PROGRESS_EXPIRE_TIME), System.currentTimeMillis() - SequenceHolder.sequence + ONE_HOUR_MILLIS)
                .apply()
        } ?: getLocalPrefs(context).edit()
            .remove(getUserKey(KEY_REFUELING_IN_PROGRESS))
            .remove(getUserKey(KEY_REFUELING_IN_PROGRESS_EXPIRE_TIME))
            .apply()
    }
    /**
     * The PendingIntent must equal the one built in scheduleParkingExpiry (request code 0,
     * matching intent) for AlarmManager to find and cancel the alarm.
     */
    fun cancelParkingAlarm(context: Context, intent: Intent) {
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            else
                PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        )
        // Also forgets the stored parking id, so callers need no separate clear.
        clearActiveParking(context)
    }

    /**
     * Clears any previous parking id, then stores regId under the user key. time is an absolute
     * wall-clock value in ms, and RTC_WAKEUP wakes the device at that moment.
     */
    fun scheduleParkingExpiry(context: Context, time: Long, regId: String?) {
        clearActiveParking(context)
        val intent = BluLinesParkingExpiringReceiver.createIntent(context, regId)

        getPreferences(context).edit().putString(getUserKey(KEY_ACTIVE_PARKING_ID), regId).apply()
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Android 12 and later require a mutability flag, so FLAG_IMMUTABLE is added there.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        else
            PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        Timber.d("BluLinesRepository -> ì ALARM_SERVICE set alarm at ${Date(time)}")
        alarmManager.set(AlarmManager.RTC_WAKEUP, time, pendingIntent)
    }

    /**
     * The tenant key is not user-prefixed, so all users share it. A missing key gives
     * FeatureFlags.DEFAULT_TENANT and a stored null gives "".
     */
    fun getTenant(context: Context): String = getPreferences(context).getString(KEY_TENANT_MOVE, FeatureFlags.DEFAULT_TENANT) ?: ""
    /**
     * Reads only when the Single is subscribed, on whatever thread subscribes.
     */
    fun getKeepLoggedIn(context: Context): Single<String> = runAsync { getPreferences(context).getString(KEY_KEEP_ME_LOGGED, "") ?: "" }

    fun setDefaultVehicle(context: Context, mainVehicle: VehiclePlate?) {
        // A null vehicle removes the entry rather than storing JSON null.
        if (mainVehicle == null) getPreferences(context).edit().remove(getUserKey(KEY_DEFAULT_VEHICLE)).apply()
        else {
            val jsonString = Gson().toJson(mainVehicle)
            getPreferences(context).edit().putString(getUserKey(KEY_DEFAULT_VEHICLE), jsonString).apply()
        }
    }

    fun getGeofenceReminder(context: Context): GeofenceReminder {
        return try {
            // A missing key parses as "{}", giving a reminder with Gson's default field values.
            Gson().fromJson(getPreferences(context).getString(getUserKey(KEY_GEOFENCE_REMINDER), "{}") ?: "{}", GeofenceReminder::class.java)
        } catch (ex: Exception) {
            Timber.e(ex)
            // A parse failure returns a placeholder with id "-1" and NaN coordinates instead of
            // throwing.
            GeofenceReminder("-1", LatLng(Double.NaN, Double.NaN), 0, 0)
        }
    }

    fun clearActiveParking(context: Context) {
        getPreferences(context)
            .edit()
            .remove(getUserKey(KEY_ACTIVE_PARKING_ID))
            .apply()
    }

    /** Removes key from the local data store, or every entry when key is null (logout). */
    fun clear(context: Context, key: String?) {
        // The key is used as given, not through getUserKey, so callers must pass the full stored
        // key.
        val editor = getPreferences(context).edit()
        (if (key == null) editor.clear() else editor.remove(key)).apply()
    }

    fun clearGeofenceReminder(context: Context) {
        getPreferences(context)
            .edit()
            .remove(getUserKey(KEY_GEOFENCE_REMINDER))
            .apply()
    }

    fun setForceUpdate(activeForceUpdate: Boolean) {
        // Uses the application instance so callers need no Context, and writes to the plain store
        // under an unprefixed key.
        getLocalPrefs(MobApplication.getInstance()).edit()
            .putBoolean("forceUpdate", activeForceUpdate).apply()
    }

    fun removeVehicleTaxAlarm(context: Context, license: String): Completable {
        return save {
            // All plates share one JSON map stored under an unprefixed key, and a missing key
            // parses as an empty map.
            val vehicleAlarmMap: HashMap<String, Any> = Gson().fromJson(getPreferences(context).getString(KEY_VEHICLE_TAX_EXPIRES_ALARMS, "{}")!!, object : TypeToken<HashMap<String, Any>>() {}.type)
            vehicleAlarmMap.remove(license)
            val edit = getPreferences(context).edit()
            edit.putString(KEY_VEHICLE_TAX_EXPIRES_ALARMS, Gson().toJson(vehicleAlarmMap))
            // commit writes synchronously inside the Completable, so completion means the map is
            // saved.
            edit.commit()
        }

    }

    /** Drops the plate's stored tax-expiry alarm now (before a vehicle is saved with a new expiry). */
    fun clearSavedLicense(context: Context, license: String) {
        // The Completable has no scheduler, so the read-modify-write runs synchronously on the
        // calling thread.
        removeVehicleTaxAlarm(context, license).subscribe()
    }

    /**
     * Defers block until subscription, and a thrown exception becomes the Completable's error.
     */
    fun save(block: () -> Unit): Completable = Completable.fromCallable { block() }

    /**
     * Same deferral as save, but the block's result is emitted as the Single's value.
     */
    fun <T> runAsync(block: () -> T): Single<T> = Single.fromCallable { block() }

    // Prefixes the key with the client's tax code; without one the plain key is used
    fun getUserKey(key: String): String {
        // The user is read on every call, so a key built before login differs from one built
        // after.
        val user = UserRepository.mobUser
        return if (user.cliente?.cfPiva != null) BundleKeys.keyFor(user.cliente?.cfPiva ?: "", key) else key
    }
    fun buildKey(key: String): String = getUserKey(key) // the name SubscriptionsViewModel and SubscriptionsResponseMapper call
    /** The plain local store (force-update flag). */
    fun getLocalPrefs(context: Context) = context.getSharedPreferences(prefs_local_data_clear, Context.MODE_PRIVATE)
    /** The encrypted local store (tenant, kept username, vehicle and parking data). */
    fun getPreferences(context: Context) = EncryptedSharedPreferences(context, context.getSharedPreferences(pref_local_data, Context.MODE_PRIVATE))
}
