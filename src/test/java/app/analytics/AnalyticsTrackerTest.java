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
