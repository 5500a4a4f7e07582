package it.nornevel.move.core

import app.collect.f4_2
import app.collect.k_2
import app.collect.m4_2
import androidx.lifecycle.a0_2
import androidx.lifecycle.e_2
import androidx.lifecycle.p_2
import android.app.Application
import com.soltefen.mobile.Glassbox
import com.soltefen.mobile.SessionCallback
import com.soltefen.mobile.StartupSettings
import com.soltefen.mobile.exceptions.GlassboxRecordingException
import com.medallia.digital.mobilesdk.a1_2
import com.medallia.digital.mobilesdk.e3_2
import com.medallia.digital.mobilesdk.r0_2
import com.medallia.digital.mobilesdk.s_2
import h9.y_2
import it.nornevel.move.R
import app.qbox.QboxGateManager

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

        od.a_2.a = k0.a_2.p0

        // Qbox: initialize unless already flagged as initialized.
        val qboxState = QboxGateManager.qboxInitialized.c0.get()
        // The completed state and the b_2 states are treated as not initialized, so init runs for
        // them.
        val qboxInitialized = if (qboxState === md.d_2.COMPLETE || qboxState is md.d_2.b_2) null else qboxState
        if (qboxInitialized != true) {
            nc.a_2.d0.init(this, QboxGateManager.qboxConfig)
            pm.a_2.b.a("initQbox")
        }

        // Medallia
        val token = getString(R.string.medallia_token)
        val medalliaCallback = MedalliaInitCallback()
        run medallia@{
            // Medallia setup runs only when y_2 has no context yet; later calls skip straight to
            // the start check.
            if (y_2.d().b() == null) {
                y_2.d().c(this)
                if (s_2.c()) {
                    // Error code 17 reported when s_2.c() is already true, and setup stops here.
                    medalliaCallback.a(k_2(17))
                    return@medallia
                }
                e3_2.c()
                r0_2.e()
                r0_2.c = getSharedPreferences("com.medallia.digital.sharedpreference.SHARED_PREFS_KEY", 0)
            }
            if (!s_2.c()) {
                f4_2.f("SDK init started")
                s_2.a()
                // Initialization runs on the executor from m4_2, so completion is reported later
                // through medalliaCallback.
                m4_2.a().a.execute(a1_2(s_2.a, medalliaCallback, token))
            } else {
                medalliaCallback.a(k_2(17))
            }
        }

        // The callback is set before start so early session events are not missed.
        Glassbox.setSessionCallback(sessionCallback) // Glassbox

        try {
            val builder = StartupSettings.StartupSettingsBuilder()
                .withApplicationCtx(this)
                .hybridMode()

            Glassbox.start(builder.build())
        } catch (e: GlassboxRecordingException) {
            // A failed Glassbox start is logged only; the rest of onCreate still runs.
            pm.a_2.e("Glassbox SDK").d(e)
        }

        a0_2.k0.h0.a(lifecycleObserver) // Android Lifecycle
    }

    val lifecycleObserver: e_2 = object : e_2 {

        override fun j(owner: p_2) {
            // restartedFlag is set only on a start that follows a stop, not on the first start.
            if (stoppedFlag == 1) {
                pm.a_2.b.a("onStart application: ")
                restartedFlag = 1
            }
        }

        override fun l(owner: p_2) {
            pm.a_2.b.a("onStop application: ")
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
    }

}
