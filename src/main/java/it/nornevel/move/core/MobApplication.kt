package it.nornevel.move.core

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import android.app.Application
import android.content.Context
import com.soltefen.mobile.Glassbox
import com.soltefen.mobile.SessionCallback
import com.soltefen.mobile.StartupSettings
import com.soltefen.mobile.exceptions.GlassboxRecordingException
import com.medallia.digital.mobilesdk.MedalliaDigital
import io.quisque.qboxsdk.QBoxManager
import it.nornevel.move.R
import app.qbox.QboxGateManager
import app.analytics.AnalyticsTracker
import io.reactivex.plugins.RxJavaPlugins
import com.google.android.libraries.places.api.Places
import timber.log.Timber

/**
 * Application subclass that starts Qbox, Medallia and Glassbox once and tracks stop/restart of the
 * whole process lifecycle.
 */
open class MobApplication : Application() {

    // Set to 1 once the application has been stopped.
    var stoppedFlag: Int = 0
    // Set to 1 when the application starts again after having been stopped.
    var restartedFlag: Int = 0

    init {
        // Publishes this instance as soon as the system constructs it, so getInstance() returns it
        // instead of creating another.
        INSTANCE = this
    }

    val sessionCallback: SessionCallback = GlassboxSessionCallback()

    override fun onCreate() {
        super.onCreate()

        RxJavaPlugins.setErrorHandler { e -> Timber.e(e, "Undelivered Rx error") }

        // The address search (AddressAutocompleteViewModel) makes its Places client from this.
        Places.initializeWithNewPlacesApiEnabled(this, getString(R.string.google_api_key))

        // Qbox: initialize unless already flagged as initialized.
        // A completed or failed subject holds no value, so init runs for those states too.
        val qboxInitialized = QboxGateManager.initialized.value
        if (qboxInitialized != true) {
            QBoxManager.INSTANCE.init(this, QboxGateManager.scanListener)
            Timber.d("initQbox")
        }

        // Medallia
        val token = getString(R.string.medallia_token)
        val medalliaCallback = MedalliaInitCallback()
        // Init runs on the SDK's executor, so completion is reported later through
        // medalliaCallback; a stopped SDK answers error code 17 there.
        MedalliaDigital.init(this, token, medalliaCallback)

        // Tealium: the "tealium" instance that the tracker's page views, events and remote commands look up.
        AnalyticsTracker.getInstance().initTealium(getString(R.string.tealium_account), getString(R.string.tealium_profile), getString(R.string.tealium_environment), this)

        // The callback is set before start so early session events are not missed.
        Glassbox.setSessionCallback(sessionCallback) // Glassbox

        try {
            val builder = StartupSettings.StartupSettingsBuilder()
                .withApplicationCtx(this)
                .hybridMode()

            Glassbox.start(builder.build())
        } catch (e: GlassboxRecordingException) {
            // A failed Glassbox start is logged only; the rest of onCreate still runs.
            Timber.tag("Glassbox SDK").e(e)
        }

        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver) // Android Lifecycle
    }

    val lifecycleObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {

        override fun onStart(owner: LifecycleOwner) {
            // restartedFlag is set only on a start that follows a stop, not on the first start.
            if (stoppedFlag == 1) {
                Timber.d("onStart application: ")
                restartedFlag = 1
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            Timber.d("onStop application: ")
            stoppedFlag = 1
        }
    }

    companion object {

        @Volatile
        @JvmField
        var INSTANCE: MobApplication? = null

        fun getInstance(): MobApplication {
            return INSTANCE ?: synchronized(this) {
                // Double-checked under the companion lock; the volatile field makes the published
                // instance visible to other threads.
                INSTANCE ?: MobApplication().also { INSTANCE = it }
            }
        }

        /** The running application, under the names its callers use. */
        fun get(): MobApplication = getInstance()

        fun getContext(): Context = getInstance()

        fun getAppContext(): Context = getInstance()

        fun appContext(): Context = getInstance()
    }

}
