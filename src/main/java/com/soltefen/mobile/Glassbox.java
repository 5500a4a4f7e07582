package com.soltefen.mobile;

import android.text.TextUtils;
import android.view.View;

import com.soltefen.mobile.exceptions.GlassboxRecordingException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.Map;

/**
 * The app's way into the session recording: start it once with the startup settings, then mark
 * sensitive views, name screens and report custom events. Calls made before start are ignored.
 */
public final class Glassbox {

    public static final Logger LOG = LogFactory.getLogger(Glassbox.class);
    public static final String SESSION_LINK_FORMAT = "%s/thickclient/session/%s/%s";

    /**
     * Told how an action of the recorder ended.
     */
    public interface ActionCallback {
        void onSuccess();

        void onFailure(Throwable error);
    }

    private static volatile SessionCallback sessionCallback;
    private static volatile Agent agent;

    private Glassbox() {
    }

    public static void setSessionCallback(SessionCallback callback) {
        sessionCallback = callback;
    }

    /**
     * Starts recording the app.
     *
     * @throws GlassboxRecordingException when the settings name no application or no collector,
     *                                    or when recording was already started
     */
    public static synchronized void start(StartupSettings settings) throws GlassboxRecordingException {
        if (settings == null || settings.applicationCtx == null) {
            throw new GlassboxRecordingException("Glassbox needs the application context to start");
        }
        if (TextUtils.isEmpty(settings.serverUrl) || TextUtils.isEmpty(settings.appId)) {
            throw new GlassboxRecordingException("Glassbox needs the collector's address and the application id");
        }
        if (agent != null) {
            throw new GlassboxRecordingException("Glassbox was already started");
        }
        try {
            Agent started = new Agent(settings, sessionCallback);
            started.start();
            agent = started;
        } catch (RuntimeException e) {
            throw new GlassboxRecordingException("Glassbox could not start", e);
        }
    }

    /**
     * Stops recording; start may be called again afterwards.
     */
    public static synchronized void stop() {
        if (agent != null) {
            agent.stop();
            agent = null;
        }
    }

    public static void setViewAsSensitive(View view) {
        Agent current = agent;
        if (current != null && view != null) {
            current.setViewAsSensitive(view);
        } else {
            LOG.log('w', "setViewAsSensitive ignored: recording is not started");
        }
    }

    public static void startScreen(String screenName) {
        Agent current = agent;
        if (current != null) {
            current.startScreen(screenName);
        }
    }

    public static void reportCustomEvent(String name, Map<String, Object> data) {
        Agent current = agent;
        if (current != null && !TextUtils.isEmpty(name)) {
            current.reportCustomEvent(name, data);
        }
    }

    /**
     * The id of the recorded session, which other analytics keep to join their data with the
     * recording; null before start.
     */
    public static String getIntegrationId() {
        Agent current = agent;
        return current != null ? current.getSessionId() : null;
    }

    /**
     * The address where the recorded session can be watched; null before start.
     */
    public static String generateSessionLink() {
        Agent current = agent;
        if (current == null) {
            return null;
        }
        return String.format(SESSION_LINK_FORMAT, current.settings.serverUrl, current.settings.appId, current.getSessionId());
    }
}
