/*
 * Turns the custom_events section of a configuration into CustomEvent rules and fires them when
 * matched content is reported. load validates each definition and files the accepted ones by
 * content type into eventsByType, and getEvents hands out those collections. handleEvent then
 * either sets a form validation InteractionEvent as the EventInfo payload or dispatches a Custom
 * UiEvent through the EventDispatcher, depending on the rule's label id. Rules with the once fire
 * rate are marked completed on first firing. onSessionStopped clears those marks, so each new
 * session starts with every rule able to fire again.
 */
package com.soltefen.mobile.events;

import android.text.TextUtils;

import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.SamplingPolicy;
import com.soltefen.mobile.events.EventDispatcher.EventType;
import com.soltefen.mobile.capture.touch.EventInfo;
import com.soltefen.mobile.capture.touch.InteractionEvent;
import com.soltefen.mobile.lifecycle.Listeners;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.viewstack.ServiceLocator;
import com.soltefen.mobile.util.ByteArrayUtils;
import com.soltefen.mobile.util.TypeMarker;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

@TypeMarker
public class EventRepository implements SamplingPolicy,
        Listeners.SessionListener {

    public static final String CONTENT_LABEL = "content";
    public static final String ONCE_FIRE_RATE = "once";
    public static final String MULTIPLE_FIRE_RATE = "multiple";
    public static final String CONTAINS_TYPE = "contains";
    /**
     * Rule ids and label ids live in separate maps, so the value 1 here does not clash with
     * FORM_VALIDATION_LABEL_ID.
     */
    public static final int CONTAINS_RULE_ID = 1;
    public static final String STARTS_WITH_TYPE = "startsWith";
    public static final int STARTS_WITH_RULE_ID = 2;
    public static final String FORM_VALIDATION_LABEL = "formValidationStruggle";
    public static final int FORM_VALIDATION_LABEL_ID = 1;
    public static final String EVENT_LABEL = "event";
    public static final int EVENT_LABEL_ID = 2;

    public static final Collection<String> CONTENT_TYPES = Collections.singletonList(CONTENT_LABEL);
    public static final Collection<String> FIRE_RATES = new HashSet<>(Arrays.asList(ONCE_FIRE_RATE, MULTIPLE_FIRE_RATE));
    /**
     * Trigger keys are searched in this set's iteration order, which a HashSet does not fix, so a
     * trigger holding both keys may resolve to either one.
     */
    public static final Collection<String> TEXT_RULE_KEYS = new HashSet<>(Arrays.asList(CONTAINS_TYPE, STARTS_WITH_TYPE));
    public static final Logger LOG = LogFactory.getLogger(EventRepository.class);
    /**
     * Public and static, filled once by the static block below; they translate configuration
     * strings into the numeric ids stored on each CustomEvent.
     */
    public static Map<String, Integer> ruleIds = new HashMap<>();
    public static Map<String, Integer> labelIds = new HashMap<>();


    static {
        ruleIds.put(CONTAINS_TYPE, CONTAINS_RULE_ID);
        ruleIds.put(STARTS_WITH_TYPE, STARTS_WITH_RULE_ID);
        labelIds.put(FORM_VALIDATION_LABEL, FORM_VALIDATION_LABEL_ID);
        labelIds.put(EVENT_LABEL, EVENT_LABEL_ID);
    }

    public final EventDispatcher agent;
    /**
     * Starts with one empty concurrent set per content type and is replaced as a whole by load
     * when the configuration lists any custom events.
     */
    public Map<String, Collection<CustomEvent>> eventsByType = createEventsMap();

    public EventRepository(EventDispatcher agent) {
        this.agent = agent;
    }

    /**
     * Returns true if the given event type is currently supported.
     * See EventRepository.CONTENT_TYPES
     *
     * @param type to test
     * @return true or false
     */
    private boolean isValidEventType(String type) {
        return (type != null && CONTENT_TYPES.contains(type));
    }

    /**
     * Returns true if the given fire-rate is currently supported.
     * See EventRepository.FIRE_RATES
     *
     * @param fireRate to test
     * @return true or false
     */
    private boolean isValidFireRate(String fireRate) {
        return (fireRate != null && FIRE_RATES.contains(fireRate));
    }

    /**
     * returns whether the label is in the labelIds map.
     *
     * @param label - string label from event
     * @return {@link Boolean}
     */
    private boolean isValidLabel(String label) {
        // A null label is rejected as well, since no null key is ever put into labelIds.
        return labelIds.containsKey(label);
    }

    public static Map<String, Collection<CustomEvent>> createEventsMap() {
        // Sized to CONTENT_TYPES, which holds one entry; the copy-on-write sets let readers
        // iterate without locking while rules are added.
        Map<String, Collection<CustomEvent>> eventsByType = new ConcurrentHashMap<>(CONTENT_TYPES.size());
        for (String type : CONTENT_TYPES) {
            eventsByType.put(type, new CopyOnWriteArraySet<CustomEvent>());
        }
        return eventsByType;
    }

    public Collection<CustomEvent> getEvents(String stringValue) {
        Collection<CustomEvent> eventTypes = eventsByType.get(stringValue);
        // An unknown type yields an empty list rather than null, so callers can loop without a
        // check.
        return eventTypes == null ? Collections.<CustomEvent>emptyList() : eventTypes;
    }

    public void clearEvents() {
        LOG.log('d', "Event Repository onAgentStopped");
        // we keep the maps as is, just resetting the completed status
        if (eventsByType != null) {
            // Only completion flags are reset; the rule definitions stay in place so they can fire
            // again in the next session.
            for (String type : CONTENT_TYPES) {
                Collection<CustomEvent> eventInfo = eventsByType.get(type);
                if (eventInfo != null) {
                    for (CustomEvent ei : eventInfo) {
                        LOG.log('d', "Setting event %s as not completed following clearEvents call", ei);
                        ei.markIncomplete();
                    }
                }
            }
        }
    }

    /**
     * Parses the custom event definitions from the configuration.
     */
    @Override
    public void load(ConfigNode config) {
        Collection<ConfigNode> events = config.getNodes("custom_events");
        // With no custom_events nodes the current map is left untouched, so rules from an earlier
        // load survive an empty configuration.
        if (events.isEmpty()) {
            return;
        }
        // A fresh map replaces the old one before parsing, dropping any rule not present in this
        // configuration.
        eventsByType = createEventsMap();
        for (ConfigNode node : events) {
            String name = (String) node.getValue("name");
            if (TextUtils.isEmpty(name)) {
                LOG.log('s', "Invalid event with no name, discarding");
                continue;
            }
            String type = (String) node.getValue("type");
            if (!isValidEventType(type)) {
                LOG.log('s', "Event type %s is illegal. origin from configuration %s", type, node);
                continue;
            }
            // A missing fireRate defaults to once; any value other than once or multiple discards
            // the definition.
            String fireRate = node.getValueOrDefault("fireRate", ONCE_FIRE_RATE);
            if (!isValidFireRate(fireRate)) {
                LOG.log('s', "Fire rate type %s is illegal. origin from configuration %s", fireRate, node);
                continue;
            }
            String labelAs = (String) node.getValue("labelAs");
            if (!isValidLabel(labelAs)) {
                LOG.log('s', "labelAs type %s is illegal. origin from configuration %s", labelAs, node);
                continue;
            }

            Collection<ConfigNode> triggers = node.getNodes("triggerRules");
            if (triggers.isEmpty()) {
                LOG.log('s', "Event %s is illegal as it has no trigger rules", name);
                continue;
            }
            // Only the first trigger rule is used; further rules in the list are not read.
            ConfigNode trigger = ByteArrayUtils.first(triggers);
            if (trigger == null) {
                LOG.log('s', "event %s has to have at least 1 trigger rule", node);
                continue;
            }

            // For a trigger {startsWith: "Error"} the loop picks startsWith and the value is
            // Error; with labelAs event the rule becomes CustomEvent(name, fireRate, 2, "Error",
            // 2).
            String triggerType = null;
            for (String key : TEXT_RULE_KEYS) {
                if (trigger.containsKey(key)) {
                    triggerType = key;
                    break;
                }
            }
            String triggerTypeValue = triggerType != null ? (String) trigger.getValue(triggerType) : null;
            // An empty or missing value, or a trigger with neither supported key, drops the
            // definition.
            if (!TextUtils.isEmpty(triggerTypeValue)) {
                Collection<CustomEvent> eventsByType = this.eventsByType.get(type);
                if (eventsByType == null) {
                    // should not happen as the map is built from CONTENT_TYPES
                    LOG.log('e', "Unexpected, type map wasn't initialized as expected. missing event %s", type);
                    continue;
                }
                CustomEvent eventInfo = new CustomEvent(name, fireRate, ruleIds.get(triggerType), triggerTypeValue, labelIds.get(labelAs));
                LOG.log('d', "Successfully parsed and created event %s", eventInfo);
                eventsByType.add(eventInfo);
            } else {
                LOG.log('s', "Trigger %s is invalid due to unsupported rule or value", trigger);
            }
        }
    }

    @Override
    public void onSessionStarted(ServiceLocator serviceLocator) {

    }

    @Override
    public Collection<Integer> getRatios() {
        // Applies no sampling of its own and returns the default ratios defined by ConfigNode.
        return ConfigNode.DEFAULT_RATIOS;
    }

    public void handleEvent(CustomEvent eventInfo, EventInfo info, String value) {
        // Completed rules are skipped until clearEvents resets them.
        if (eventInfo.isCompleted()) {
            // This event already fired
            LOG.log('w', "discarding event %s as it's already completed", eventInfo);
            return;
        }
        // Marked before the label is handled, so a once rule counts as fired even if its label id
        // turns out to be invalid below.
        if (ONCE_FIRE_RATE.equals(eventInfo.getFireRate())) {
            eventInfo.markCompleted();
        }
        switch (eventInfo.getLabelId()) {
            case FORM_VALIDATION_LABEL_ID:
                // Form validation rules dispatch nothing; they only set the payload of the passed
                // EventInfo.
                InteractionEvent event = new InteractionEvent(InteractionEvent.InteractionType.FORM_VALIDATION_ERROR, true, null);
                info.setPayload(event);
                break;
            case EVENT_LABEL_ID:
                // When value is null the UiEvent is built with a null property map; otherwise the
                // matched value is sent under EventValue.
                Map<String, Object> props = null;
                if (null != value) {
                    props = new HashMap<>();
                    props.put("EventValue", value);
                }
                agent.dispatch(EventType.Custom, new UiEvent(eventInfo.getName(), props));
                break;
            default:
                LOG.log('e', "discarding event %s as it's label id %s is invalid", eventInfo, eventInfo.getLabelId());
        }
    }

    @Override
    public void onSessionPaused() {
        // not used
    }

    @Override
    public void onSessionStopped() {
        clearEvents();
    }
}
