/*
 * Detects struggle interactions as one step in the event chain. Each event that does not already
 * carry a payload is recorded in the EventBuffer and then offered to the tasks registered for its
 * kind. The first task whose accepts returns true sets the payload through perform. The processor
 * starts out configured from EmptyConfig, and load replaces both the buffer and the registry with
 * new ones built from the given config. buildTriggerMap is the shared mapping from struggle type
 * to trigger kind that EventBuffer and StruggleTaskRegistry also use.
 */
package com.soltefen.mobile.capture;

import com.soltefen.mobile.capture.touch.ActivityListener;
import com.soltefen.mobile.capture.touch.EventInfo;
import com.soltefen.mobile.capture.touch.InteractionEvent;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.EmptyConfig;
import com.soltefen.mobile.config.SamplingPolicy;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.viewstack.ServiceLocator;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class StruggleProcessor extends EventProcessor implements SamplingPolicy {

    public static final Logger logger2 = LogFactory.getLogger(StruggleProcessor.class);
    public StruggleTaskRegistry registry;
    /**
     * history and registry must be rebuilt together, because the registry's window tasks hold the
     * deques owned by this history.
     */
    public EventBuffer history;

    public StruggleProcessor(ServiceLocator serviceLocator) {
        super(serviceLocator);
        Map<InteractionEvent.InteractionType, StruggleConfig.StruggleTypeConfig> map = new StruggleConfig(EmptyConfig.getInstance()).getConfigs();
        initHandlers(map);
    }

    private void initHandlers(Map<InteractionEvent.InteractionType, StruggleConfig.StruggleTypeConfig> configs) {
        this.history = new EventBuffer(configs);
        this.registry = new StruggleTaskRegistry(configs, history);
    }

    /**
     * Builds a new map on each call. Types not listed here have no trigger kind; three types map
     * to Touch and one maps to Tilt.
     */
    public static Map<InteractionEvent.InteractionType, ActivityListener.EventKind> buildTriggerMap()  {
        Map<InteractionEvent.InteractionType, ActivityListener.EventKind> interactionToActivityType = new HashMap<InteractionEvent.InteractionType,
                ActivityListener.EventKind>();
        interactionToActivityType.put(InteractionEvent.InteractionType.RAGE_CLICK, ActivityListener.EventKind.Touch);
        interactionToActivityType.put(InteractionEvent.InteractionType.DEAD_CLICK, ActivityListener.EventKind.Touch);
        interactionToActivityType.put(InteractionEvent.InteractionType.ZOOM, ActivityListener.EventKind.Touch);
        interactionToActivityType.put(InteractionEvent.InteractionType.TOO_MANY_TILTS, ActivityListener.EventKind.Tilt);
        return interactionToActivityType;
    }

    @Override
    public ProcessResult process(EventInfo eventInfo, ActivityListener.EventKind eventKind) {

        // An event that already carries a payload is neither buffered nor evaluated again, so each
        // event gets at most one struggle payload.
        if (eventInfo.getPayload() != null) {
            logger2.log('d', "Struggle already set for eventInfo %s. ignoring", eventInfo);
            return EventProcessor.ProcessResult.Processed;
        }
        logger2.log('d', "triggerMethod %s", eventKind);

        // Debug events skip buffering, so they neither fill queues nor clear follow-up queues.
        if (ActivityListener.EventKind.Debug == eventKind) {
            return EventProcessor.ProcessResult.Processed;
        }

        // The event is buffered before the tasks run, so the window the tasks examine already
        // includes the current event.
        history.addEvent(eventInfo, eventKind);

        Collection<StruggleTask> collection = registry.getTasks(eventKind);

        // getTasks returns null for kinds that have no enabled type.
        if ((null != collection) && (!collection.isEmpty())) {
            for (StruggleTask currentHandler : collection) {
                if (currentHandler.accepts(eventInfo)) {
                    logger2.log('d', "task accept %s", eventKind);
                    currentHandler.perform(eventInfo);
                    // At most one task runs per event. Tasks are tried in the LinkedHashSet
                    // insertion order, which follows InteractionType.values().
                    break;
                }
            }
        }

        return EventProcessor.ProcessResult.Processed;
    }

    @Override
    public void load(final ConfigNode root) {
        Map<InteractionEvent.InteractionType, StruggleConfig.StruggleTypeConfig> map = new StruggleConfig(root).getConfigs();
        initHandlers(map);
    }

    @Override
    public Collection<Integer> getRatios() {
        return ConfigNode.RATIOS;
    }

    public EventBuffer getHistory() {
        return history;
    }

    /**
     * StruggleProcessor calls accepts and, only when it returns true, calls perform, which is
     * expected to set the event's payload.
     */
    public interface StruggleTask {
        ActivityListener.EventKind getTrigger();

        void perform(EventInfo eventInfo);

        boolean accepts(EventInfo eventInfo);
    }

}
