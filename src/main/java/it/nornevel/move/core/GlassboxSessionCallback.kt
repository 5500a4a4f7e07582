/*
 * Receives Glassbox session lifecycle events and logs each one under the "Glassbox SDK" tag
 * through Timber. Only session initialization does more: it requests a session link, makes sure
 * the AnalyticsTracker singleton exists, and then copies the Glassbox integration id into
 * UsAnalyticsTracker.integrationId.
 */
package it.nornevel.move.core

import app.analytics.AnalyticsTracker
import app.analytics.bridge.UsAnalyticsTracker
import com.soltefen.mobile.Glassbox
import com.soltefen.mobile.SessionCallback
import timber.log.Timber

class GlassboxSessionCallback : SessionCallback {

    override fun onSessionStarted(configuration: Map<String, Any>) {
        val logger = Timber.tag("Glassbox SDK")
        logger.d("GLASSBOX onSessionStarted: %s", configuration)
    }

    override fun onSessionStopped() {
        Timber.tag("Glassbox SDK").d("GLASSBOX onSessionStopped")
    }

    override fun onSessionInitialized() {
        Glassbox.generateSessionLink()
        val logger = Timber.tag("Glassbox SDK")
        // The integration id is read from Glassbox twice, once for this log line and again when it
        // is stored below.
        logger.d("GLASSBOX onSessionInitialized: %s", Glassbox.getIntegrationId())
        // Make sure the tracker singleton exists before storing the session id.
        if (AnalyticsTracker.instance == null) {
            AnalyticsTracker.instance = AnalyticsTracker()
        }
        // The integration id is stored on UsAnalyticsTracker after the AnalyticsTracker
        // singleton has been created.
        UsAnalyticsTracker.integrationId = Glassbox.getIntegrationId()
    }

    override fun onSessionWarning(warning: String) {
        val logger = Timber.tag("Glassbox SDK")
        logger.d("GLASSBOX onSessionWarning, warning=%s", warning)
    }

    override fun onSessionFailed(throwable: Throwable) {
        // Unlike the other handlers, this one puts the throwable into the message with a string
        // template, so only its string form is logged and not its stack trace.
        Timber.tag("Glassbox SDK").d("GLASSBOX onSessionFailed, throwable=$throwable")
    }

    override fun onSessionExcluded(reason: String, configuration: Map<String, Any?>) {
        val logger = Timber.tag("Glassbox SDK")
        logger.d("GLASSBOX onSessionExcluded, reason=%s, configuration=%s", reason, configuration)
    }

}
