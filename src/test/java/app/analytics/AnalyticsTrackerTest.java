package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import app.user.UserRepository;
import it.nornevel.move.core.TestMobApplication;
import it.nornevel.move.core.common.user.model.MobUser;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsTrackerTest {

    private static List<String> tealiumLines() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tealium")) {
            lines.add(item.msg);
        }
        return lines;
    }

    /** The app's own start makes the tag manager's instance: a screen view then reaches it, with nothing else set up. */
    @Test
    @Config(application = TestMobApplication.class)
    public void theAppsStartLetsAScreenViewReachTheTagManager() {
        List<String> lines = tealiumLines();
        assertTrue(lines.toString(), lines.contains("Instance tealium created for example/mobility/prod"));
        assertEquals(lines.toString(), 3, lines.stream().filter(l -> l.contains("remote command added")).count());

        UserRepository.mobUser = new MobUser();
        AnalyticsTracker.getInstance().trackView(RuntimeEnvironment.getApplication(), () -> "home", null);
        List<String> views = new ArrayList<>();
        for (String line : tealiumLines()) {
            if (line.startsWith("tealium view")) {
                views.add(line);
            }
        }
        assertEquals(views.toString(), 1, views.size());
        assertTrue(views.get(0), views.get(0).contains("page_id=home"));
    }

    @Test
    public void trackingReachesTheTagManagerWithItsCommandsAndErrors() {
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        tracker.initTealium("account", "profile", "prod", RuntimeEnvironment.getApplication());
        List<String> lines = tealiumLines();
        assertTrue(lines.toString(), lines.stream().filter(l -> l.contains("remote command added")).count() == 3);

        tracker.trackError(null, "E1", "Servizio NON Disponibile", null);
        tracker.trackError("utente", "E2", "Campo errato", "email");
        List<String> events = new ArrayList<>();
        for (String line : tealiumLines()) {
            if (line.startsWith("tealium event")) {
                events.add(line);
            }
        }
        assertEquals(2, events.size());
        // No type given: the error counts as blocking; the message is sent lower-cased.
        assertTrue(events.get(0), events.get(0).contains("error_type=sistema:bloccante"));
        assertTrue(events.get(0), events.get(0).contains("error_messages=servizio non disponibile"));
        assertFalse(events.get(0), events.get(0).contains("error_elements"));
        assertTrue(events.get(1), events.get(1).contains("error_type=utente"));
        assertTrue(events.get(1), events.get(1).contains("error_elements=email"));
    }
}
