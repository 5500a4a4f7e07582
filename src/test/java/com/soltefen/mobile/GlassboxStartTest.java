package com.soltefen.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.soltefen.collector.CollectorServer;
import com.soltefen.mobile.exceptions.GlassboxRecordingException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GlassboxStartTest {

    private CollectorServer collector;
    private final List<String> calls = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        collector = new CollectorServer(0, "move-android").start();
    }

    @After
    public void tearDown() {
        Glassbox.stop();
        collector.stop();
    }

    @Test
    public void startFetchesTheConfigurationAndStartsTheSession() throws Exception {
        try {
            Glassbox.start(new StartupSettings.StartupSettingsBuilder().hybridMode().build());
            fail("a start without the application must be refused");
        } catch (GlassboxRecordingException expected) {
            // the settings name no application
        }
        Glassbox.setSessionCallback(new SessionCallback() {
            @Override
            public void onSessionStarted(Map<String, Object> configuration) {
                calls.add("started " + configuration.get("monitorSession"));
            }

            @Override
            public void onSessionStopped() {
                calls.add("stopped");
            }

            @Override
            public void onSessionInitialized() {
                calls.add("initialized " + Glassbox.getIntegrationId());
            }

            @Override
            public void onSessionWarning(String warning) {
            }

            @Override
            public void onSessionFailed(Throwable throwable) {
                calls.add("failed " + throwable);
            }

            @Override
            public void onSessionExcluded(String reason, Map<String, Object> configuration) {
                calls.add("excluded " + reason);
            }
        });

        Glassbox.start(new StartupSettings.StartupSettingsBuilder()
                .withApplicationCtx(ApplicationProvider.getApplicationContext())
                .hybridMode()
                .withServerUrl(collector.getUrl())
                .build());

        long end = System.currentTimeMillis() + 10000;
        while (calls.size() < 2 && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, collector.configurationRequests);
        assertEquals("started true", calls.get(0));
        String sessionId = Glassbox.getIntegrationId();
        assertNotNull(sessionId);
        assertEquals("initialized " + sessionId, calls.get(1));
        assertTrue(Glassbox.generateSessionLink().endsWith("/move-android/" + sessionId));
    }
}
