/*
 * Serves many unrelated callbacks from one class: it implements providers, task continuations,
 * completion listeners and a remote call. The integer kind fixed by the constructor decides which
 * branch each method runs and what type payload must hold. Each constructor stores its argument or
 * a freshly built object in payload, and methods cast payload to the type their kind expects, so
 * calling a method meant for another kind fails with a ClassCastException. The behaviours include
 * reading flags from SharedPreferences, a nested float lookup, a main-thread Handler, list
 * accumulation, building a scheduler config and parsing a registration response.
 */
package e

import a6.c4_2
import a6.e4_2
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.Cursor
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.view.WindowManager
import com.google.android.gms.common.api.Status
import h9.f0_2
import com.google.firebase.messaging.WithinAppServiceConnection
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.concurrent.ScheduledFuture
import u5.c5_2
import u5.y_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class GmsFlagRegistry : javax.inject.Provider<Any?>, com.google.android.gms.common.api.internal.RemoteCall<Any?, Any?>, u5.k_2<Any?>,
    e4_2<Any?>, g5.c_2<Any?>, Continuation<Any?, Any?>, OnCompleteListener<Any?>, SuccessContinuation<Any?, Any?> {

    /**
     * Selects the behaviour; it is set once per constructor and never changes.
     */
    @JvmField
    val kind: Int

    /**
     * Public and mutable so other code can assign it; the type it must hold depends on kind.
     */
    @JvmField
    var payload: Any? = null

    constructor(value: c4_2) {
        kind = 9
        payload = value
    }

    /**
     * For any kind but 21, reads the "google_ads_flags" preferences through the Google Play
     * services package context; a missing package or any error leaves payload null, which makes
     * getFlag return false. Kind 21 stores the window service's default display instead.
     */
    constructor(context: Context, i: Int) {
        kind = i
        if (i != 21) {
            payload = try {
                e5.i_2.a
                var packageContext: Context? = null
                try {
                    packageContext = context.createPackageContext("com.google.android.gms", 3)
                } catch (e: PackageManager.NameNotFoundException) {
                }
                if (packageContext == null) {
                    null
                } else {
                    packageContext.getSharedPreferences("google_ads_flags", 0)
                }
            } catch (th: Throwable) {
                Log.w("GmscoreFlag", "Error while getting SharedPreferences ", th)
                null
            }
        } else {
            payload = (context.getSystemService("window") as WindowManager).defaultDisplay
        }
    }

    constructor(value: com.google.android.gms.common.internal.TelemetryData) {
        kind = 6
        payload = value
    }

    constructor(value: f6.a_2) {
        kind = 13
        payload = value
    }

    constructor(value: h9.r_2) {
        kind = 14
        payload = value
    }

    constructor(value: WithinAppServiceConnection.BindRequest) {
        kind = 15
        payload = value
    }

    constructor(value: ScheduledFuture<*>) {
        kind = 16
        payload = value
    }

    constructor(value: TaskCompletionSource<*>) {
        kind = 12
        payload = value
    }

    constructor(value: com.google.mlkit.common.sdkinternal.model.RemoteModelDownloadManager) {
        kind = 18
        payload = value
    }

    constructor(i: Int) {
        kind = 22
        payload = ArrayList<Any?>(i)
    }

    constructor(value: javax.inject.Provider<*>) {
        kind = 4
        payload = value
    }

    /**
     * Kind 1 holds the map read by getFloat, kind 3 a main-looper Handler, and kinds 20, 10 and 11
     * leave payload null; every other kind gets an empty ArrayDeque. The n argument is not read.
     */
    constructor(i: Int, n: s1.n_2?) {
        kind = i
        when (i) {
            1 -> payload = HashMap<Any?, Any?>()
            3 -> {
                val mainLooper = Looper.getMainLooper()
                // Handler.createAsync exists from API 28; older versions reach the hidden
                // constructor with the async flag through reflection.
                val handler: Handler = if (Build.VERSION.SDK_INT >= 28) {
                    Handler.createAsync(mainLooper)
                } else {
                    // If the reflective lookup or instantiation fails, a plain Handler on the main
                    // looper is used. When the constructor itself throws, its cause is rethrown
                    // unwrapped, and only a checked cause is wrapped in a RuntimeException.
                    try {
                        Handler::class.java
                            .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
                            .newInstance(mainLooper, null, true)
                    } catch (e: IllegalAccessException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InstantiationException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: NoSuchMethodException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InvocationTargetException) {
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        if (cause is Error) {
                            throw cause
                        }
                        throw RuntimeException(cause)
                    }
                }
                payload = handler
            }
            20, 10, 11 -> {
            }
            else -> payload = ArrayDeque<Any?>()
        }
    }

    constructor(value: Field) {
        kind = 17
        payload = value
    }

    /**
     * Returns false when payload is null, is not SharedPreferences, or the read fails, since every
     * Throwable is caught.
     */
    fun getFlag(s: String?): Boolean {
        try {
            val prefs = payload as SharedPreferences? ?: return false
            return prefs.getBoolean(s, false)
        } catch (th: Throwable) {
            Log.w("GmscoreFlag", "Error while reading from SharedPreferences ", th)
            return false
        }
    }

    /**
     * Looks up payload[o][s][i] in the kind 1 map and returns NaN when any level is missing or
     * null or i is past the end; for an array of size 3, i = 2 returns the last value and i = 3
     * returns NaN.
     */
    fun getFloat(o: Any?, s: String?, i: Int): Float {
        if (!(payload as HashMap<Any?, Any?>).containsKey(o)) {
            return Float.NaN
        }
        val map = (payload as HashMap<Any?, Any?>)[o] as HashMap<Any?, Any?>?
        if (map == null || !map.containsKey(s)) {
            return Float.NaN
        }
        val fArr = map[s] as FloatArray?
        if (fArr != null) {
            if (fArr.size > i) {
                return fArr[i]
            }
        }
        return Float.NaN
    }

    /**
     * Kind 6 sends the telemetry payload to the service of client o and completes o1 with null.
     * Any other kind treats payload as f6.a_2 and completes o1 with a location obtained from
     * client o.
     */
    @Throws(RemoteException::class)
    override fun accept(o: Any, o1: Any) {
        when (kind) {
            6 -> {
                val argument = payload as com.google.android.gms.common.internal.TelemetryData
                val client = o as com.google.android.gms.common.internal.service.zap
                val completionSource = o1 as TaskCompletionSource<Any?>
                k5.c_2.k
                (client.getService() as com.google.android.gms.common.internal.service.zai).zae(argument)
                completionSource.setResult(null)
            }

            else -> {
                val api = payload as f6.a_2
                val client = o as y5.s_2
                val completionSource = o1 as TaskCompletionSource<Any?>
                val tag = api.b
                val info = client.v
                val location: Location?
                if (n5.a_2.a(info?.d0, f6.u_2.a)) {
                    val locationClient = client.C
                    locationClient.a.a.r()
                    location = locationClient.a.a().Z0(tag)
                } else {
                    val locationClient = client.C
                    locationClient.a.a.r()
                    location = locationClient.a.a().b()
                }
                completionSource.setResult(location)
            }
        }
    }

    /**
     * Completes the TaskCompletionSource held by a kind 12 instance from Status o: a null result
     * on success, otherwise an API exception.
     */
    override fun b(o: Any?) {
        com.google.android.gms.common.api.internal.TaskUtil.setResultOrApiException(o as Status, null, payload as TaskCompletionSource<Any?>)
    }

    /**
     * None of these constructors stores a u5.e_2, so payload has to be assigned through the public
     * field before this is called.
     */
    override fun c(): Any? {
        val loader = payload as u5.e_2
        return c5_2.b(u5.e_2.h.getContentResolver(), loader.c)
    }

    /**
     * Appends the elements of array o to the list built by the Int constructor (kind 22). An empty
     * array returns early; otherwise capacity grows once before the copy.
     */
    fun addAll(o: Any?) {
        val os = o as Array<Any?>
        if (os.size <= 0) {
            return
        }
        val list = payload as ArrayList<Any?>
        list.ensureCapacity(list.size + os.size)
        Collections.addAll(payload as ArrayList<Any?>, *os)
    }

    /**
     * Builds a scheduler config using the clock from the wrapped provider. DEFAULT jobs get a 30
     * 000 ms delta, HIGHEST 1 000 ms, and VERY_LOW 86 400 000 ms (one day) plus the
     * unmetered-network and device-idle flags. All three allow at most one day of delay.
     */
    override fun get(): Any? {
        val clock = (payload as javax.inject.Provider<*>).get() as com.google.android.datatransport.runtime.time.Clock
        val map = HashMap<com.google.android.datatransport.Priority, com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.ConfigValue>()
        val defaultPriority = com.google.android.datatransport.Priority.DEFAULT
        val defaultConfig = com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.ConfigValue.builder()
        defaultConfig.setDelta(30000L)
        defaultConfig.setMaxAllowedDelay(86400000L)
        map[defaultPriority] = defaultConfig.build()
        val highestPriority = com.google.android.datatransport.Priority.HIGHEST
        val highestConfig = com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.ConfigValue.builder()
        highestConfig.setDelta(1000L)
        highestConfig.setMaxAllowedDelay(86400000L)
        map[highestPriority] = highestConfig.build()
        val veryLowPriority = com.google.android.datatransport.Priority.VERY_LOW
        val veryLowConfig = com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.ConfigValue.builder()
        veryLowConfig.setDelta(86400000L)
        veryLowConfig.setMaxAllowedDelay(86400000L)
        val flagValues = arrayOf(
            com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.Flag.NETWORK_UNMETERED,
            com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.Flag.DEVICE_IDLE
        )
        val flags = Collections.unmodifiableSet(HashSet(Arrays.asList(*flagValues)))
        val builder = veryLowConfig
        Objects.requireNonNull(flags, "Null flags")
        builder.setFlags(flags)
        map[veryLowPriority] = builder.build()
        Objects.requireNonNull(clock, "missing required property: clock")
        // Every Priority value needs an entry, so adding a priority without configuring it above
        // makes this throw.
        if (map.keys.size < com.google.android.datatransport.Priority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        HashMap<Any?, Any?>()
        // Adds each configured priority to a builder that already has the clock, then builds it.
        return map.entries.fold(com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.builder().setClock(clock)) { b, e -> b.addConfig(e.key, e.value) }.build()
    }

    /**
     * Kind 8 reads the size of a y_2 payload; every other kind expects the ArrayList from the Int
     * constructor.
     */
    fun size(): Int {
        return when (kind) {
            8 -> {
                (payload as y_2).size
            }

            else -> {
                (payload as ArrayList<*>).size
            }
        }
    }

    /**
     * Kind 15 finishes the bind request when the task completes, whatever the outcome. Any other
     * kind cancels the stored future without interrupting it if it is already running.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            15 -> {
                val listener = payload as WithinAppServiceConnection.BindRequest
                f0_2.b
                listener.finish()
            }

            else -> {
                (payload as ScheduledFuture<*>).cancel(false)
            }
        }
    }

    /**
     * Turns a registration response Bundle into a string. registration_id wins, then unregistered.
     * Otherwise an "RST" error becomes INSTANCE_ID_RESET, any other error is thrown with its own
     * text, and a bundle with none of these is logged and reported as SERVICE_NOT_AVAILABLE.
     */
    override fun then(task: Task<Any?>): Any? {
        // getResult rethrows an IOException failure of the task directly; a null bundle is treated
        // as the service being unavailable.
        val bundle = task.getResult(IOException::class.java) as Bundle?
            ?: throw IOException("SERVICE_NOT_AVAILABLE")
        var string = bundle.getString("registration_id")
        if (string == null) {
            string = bundle.getString("unregistered")
            if (string == null) {
                val error = bundle.getString("error")
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (error != null) {
                    throw IOException(error)
                }
                val s = bundle.toString()
                val length = s.length
                // The extra 21 is the length of "Unexpected response: ", so the builder starts
                // with room for the whole message.
                Log.w(
                    "FirebaseMessaging",
                    StringBuilder(length + 21).append("Unexpected response: ").append(s).toString(),
                    Throwable()
                )
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
        return string
    }

    /**
     * Ignores its input and chains to the model download task of the kind 18 payload.
     */
    override fun then(o: Any?): Task<Any?> {
        return (payload as com.google.mlkit.common.sdkinternal.model.RemoteModelDownloadManager)
                .ensureModelDownloaded() as Task<Any?>
    }

    /**
     * Maps each cursor row's column 0 to its column 1, so a later row with the same key overwrites
     * an earlier one. A null cursor or zero rows yields an immutable empty map. Once the query
     * returns a cursor, the finally block closes it on every path, including the early empty
     * return.
     */
    override fun zza(): Any? {
        val loader = payload as c4_2
        val cursor: Cursor? = loader.a.query(loader.b, c4_2.h, null, null, null)
        if (cursor == null) {
            return Collections.emptyMap<Any, Any>()
        }
        try {
            val count = cursor.count
            if (count == 0) {
                return Collections.emptyMap<Any, Any>()
            }
            // Up to 256 rows go into q.a_2. Larger results use a HashMap with load factor 1.0,
            // whose rounded-up capacity holds count entries without rehashing.
            val map: MutableMap<String?, String?> = if (count <= 256) {
                q.a_2(count)
            } else {
                HashMap(count, 1.0f)
            }
            while (cursor.moveToNext()) {
                map[cursor.getString(0)] = cursor.getString(1)
            }
            return map
        } finally {
            cursor.close()
        }
    }

    companion object {
        @JvmField
        var sharedInstance: GmsFlagRegistry? = null

        /**
         * Creates a kind 20 instance with a null payload on the first call and returns that same
         * instance afterwards.
         */
        @JvmStatic
        fun getInstance(): GmsFlagRegistry {
            if (sharedInstance == null) {
                sharedInstance = GmsFlagRegistry(20, null)
            }
            return sharedInstance!!
        }
    }
}
