/*
 * Records snapshots of UI event attributes in a shared SnapshotCache and later attaches them to
 * crash and payload events as session info. The process method routes by event kind. Touch, view
 * and key events store a snapshot under both crashReport and rawCapture, and the other listed UI
 * kinds store only a crashReport snapshot. Crash and PayLoad events look up the snapshot for their
 * own timestamp and wrap it in a MapPayload. A snapshot must therefore be cached before the crash
 * or payload event that reads it is processed.
 */
package com.soltefen.mobile.capture;

import android.text.TextUtils;

import com.soltefen.mobile.events.EventType;
import com.soltefen.mobile.capture.touch.ActivityListener.EventKind;
import com.soltefen.mobile.capture.touch.EventInfo;
import com.soltefen.mobile.capture.touch.SnapshotCache;
import com.soltefen.mobile.events2.MapPayload;
import com.soltefen.mobile.views.Gesture;

import java.util.HashMap;
import java.util.Map;

public class CaptureEventProcessor extends EventProcessor {

    public final SnapshotCache snapshotCache;

    public CaptureEventProcessor(SnapshotCache cache) {
        snapshotCache = cache;
    }

    private Map<String, Object> buildEventAttributes(EventInfo e) {
        final Map<String, Object> eventAttributes = new HashMap<>();
        eventAttributes.put("action", e.getEventType().toString());
        // applicationPage prefers the view name and falls back to the activity when the name is
        // null or empty, so a view name of "" with an activity of "Main" yields "Main".
        eventAttributes.put("applicationPage",
            TextUtils.isEmpty(e.getViewName()) ? e.getActivity() : e.getViewName());
        Gesture gesture = e.getGesture();
        // Gesture fields are optional and each one is added only when it is non-empty, so readers
        // of the map must not expect these keys to exist.
        if (gesture != null) {
            String componentId = gesture.getComponentId();
            if (!TextUtils.isEmpty(componentId)) {
                eventAttributes.put("componentId", componentId);
            }
            String visualName = gesture.getVisualName();
            if (!TextUtils.isEmpty(visualName)) {
                eventAttributes.put("visualName", visualName);
            }
            String selector = gesture.getSelector();
            if (!TextUtils.isEmpty(selector)) {
                eventAttributes.put("selector", selector);
            }
        }
        return eventAttributes;
    }

    @Override
    public ProcessResult process(EventInfo e, EventKind kind) {
        switch (kind) {
            case Touch:
            case View:
            case Key:
                // add complex event with event attributes
                // and payload
                snapshotCache.addSnapshot(EventType.crashReport, buildEventAttributes(e), e.getTimestamp());
                // buildEventAttributes is called again rather than reused, so the two snapshots
                // each get their own map instance.
                snapshotCache.addSnapshot(EventType.rawCapture, buildEventAttributes(e), e.getTimestamp());
                break;
            case Dialog:
            case Activity:
            case Fragment:
            case AppBackground:
            case Tilt:
                // simple event
                snapshotCache.addSnapshot(EventType.crashReport, buildEventAttributes(e), e.getTimestamp());
                break;
            case Crash:
                // attach the attributes recorded for crash reports to the crash event
                final Map<String, Object> crashDetails = snapshotCache.getSnapshot(EventType.crashReport,
                        e.getTimestamp());
                // With no snapshot for this timestamp, the event is left without session info but
                // is still reported as processed.
                if (crashDetails == null) {
                    return ProcessResult.Processed;
                }
                MapPayload splitPayload = new MapPayload(crashDetails);
                e.setSessionInfo(splitPayload);
                break;
            case PayLoad:
                final Map<String, Object> attributesAndPayload = snapshotCache.getSnapshot(EventType.rawCapture,
                        e.getTimestamp());
               if (attributesAndPayload == null) {
                    return ProcessResult.Processed;
                }
                splitPayload = new MapPayload(attributesAndPayload);
                e.setSessionInfo(splitPayload);
                return ProcessResult.Processed;
        }

        // Kinds not listed in the switch reach this line unchanged, and every path through process
        // returns Processed.
        return ProcessResult.Processed;
    }
}
