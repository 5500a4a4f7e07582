package com.soltefen.mobile.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.soltefen.mobile.capture.touch.Event;
import com.soltefen.mobile.capture.touch.EventImpl;
import com.soltefen.mobile.capture.touch.VisualPayload;
import com.soltefen.mobile.config.EmptyConfig;
import com.soltefen.mobile.config.PayloadEncryptor;
import com.soltefen.mobile.events.EventType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventStoreTest {

    @Test
    public void eventsAreKeptBySessionAndNumber() {
        EventStorage store = new EventStoreFactory(ApplicationProvider.getApplicationContext(),
                PayloadEncryptor.withConfig(EmptyConfig.getInstance()), EmptyConfig.getInstance()).createEventStore();
        byte[] jpeg = {1, 2, 3, 4};
        List<Event> events = Arrays.<Event>asList(
                new EventImpl("session-1", EventType.userEvent, "{\"action\":\"Tap\"}", null, 1, null, null, 0),
                new EventImpl("session-1", EventType.userEvent, "{\"action\":\"View Loaded\"}", new VisualPayload(jpeg, jpeg.length), 2, null, null, 0));

        assertEquals(2, store.saveEvents(events));
        // the same events again: their session and numbers are taken, so nothing more is kept
        assertEquals(0, store.saveEvents(events));

        List<Event> stored = new ArrayList<>(store.loadEvents("session-1", 10));
        assertEquals(2, stored.size());
        assertEquals("{\"action\":\"Tap\"}", new String(stored.get(0).getMetadataPayload(), StandardCharsets.UTF_8));
        assertTrue(Arrays.equals(jpeg, stored.get(1).getVisualPayload().getPayload()));

        store.removeEvents(stored);
        assertTrue(store.isEmpty());
    }
}
