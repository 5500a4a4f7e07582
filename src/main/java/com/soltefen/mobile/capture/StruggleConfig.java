/*
 * Builds struggle-detection settings for each interaction type from the "struggles" node of the
 * SDK config. Each type starts from built-in defaults, and any enabled, trigger, timeframe or
 * percent value found under the type's label replaces the matching default. Every InteractionType
 * value must have a default, or the constructor throws. The finished map is exposed through
 * getConfigs.
 */
package com.soltefen.mobile.capture;

import com.soltefen.mobile.capture.touch.InteractionEvent;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class StruggleConfig {

    public static final String STRUGGLES_KEY = "struggles";
    public static final String ENABLED_KEY = "enabled";
    public static final String REPEATED_ACTION_TRIGGER_KEY = "repeatedActionTrigger";
    public static final String TRIGGER_TIMEFRAME_MS_KEY = "triggerTimeframeMs";
    public static final String PERCENT_KEY = "percent";

    /**
     * Defaults: a 3000 ms window and 3 repeated actions for every type; the 10 percent default
     * applies only to RAGE_CLICK, the other types use 0.
     */
    public static final int DEFAULT_TIMEFRAME_MS = 3000;
    public static final int DEFAULT_REPEATED_ACTION_TRIGGER = 3;
    public static final int DEFAULT_PERCENT = 10;

    public static final Logger logger = LogFactory.getLogger(StruggleProcessor.class);

    public final Map<InteractionEvent.InteractionType, StruggleTypeConfig> configs = new HashMap<>();

    public StruggleConfig(ConfigNode sdkConfig) {
        ConfigNode struggles = sdkConfig.getNode(STRUGGLES_KEY);
        if (sdkConfig.size() == 0) {
            logger.log('d', "empty struggles configuration");
        }
        Map<InteractionEvent.InteractionType, StruggleTypeConfig> defaultConfigs = defaultConfigs();
        // The loop covers every enum value, so a type added to InteractionType without an entry in
        // defaultConfigs makes construction throw NullPointerException.
        for (InteractionEvent.InteractionType type : InteractionEvent.InteractionType.values()) {
            StruggleTypeConfig defaultValues = defaultConfigs.get(type);
            if (defaultValues == null) {
                throw new NullPointerException(String.format("No default values for struggle type %s", type));
            }
            StruggleTypeConfig typeConfig = defaultValues;
            // When the type's label is missing, the shared default object is used unchanged. When
            // it is present, each key is read on its own and a missing key keeps its default
            // value.
            if (struggles.hasChild(type.getLabel())) {
                ConfigNode typeConfigNode = struggles.getNode(type.getLabel());
                boolean enabledFromConfig = typeConfigNode.getOrDefault(ENABLED_KEY, defaultValues.isEnabled());
                int repeatedActionTriggerFromConfig = typeConfigNode.getOrDefault(REPEATED_ACTION_TRIGGER_KEY, defaultValues.getRepeatedActionTrigger());
                int triggerTimeframeFromConfig = typeConfigNode.getOrDefault(TRIGGER_TIMEFRAME_MS_KEY, defaultValues.getTriggerTimeframeMs());
                int percentFromConfig = typeConfigNode.getOrDefault(PERCENT_KEY, defaultValues.getPercent());
                typeConfig = new StruggleTypeConfig(
                        enabledFromConfig,
                        repeatedActionTriggerFromConfig,
                        triggerTimeframeFromConfig,
                        percentFromConfig);
            }
            logger.log('d', "adding new struggleType configuration %s = %s", type.name(), typeConfig);
            configs.put(type, typeConfig);
        }
    }

    /**
     * DEAD_CLICK, TOO_MANY_TILTS and RAGE_CLICK are enabled by default; ZOOM and
     * FORM_VALIDATION_ERROR are disabled.
     */
    private Map<InteractionEvent.InteractionType, StruggleTypeConfig> defaultConfigs() {
        Map<InteractionEvent.InteractionType, StruggleTypeConfig> defaults = new HashMap<>();
        defaults.put(InteractionEvent.InteractionType.DEAD_CLICK, new StruggleTypeConfig(
                true,
                DEFAULT_REPEATED_ACTION_TRIGGER,
                DEFAULT_TIMEFRAME_MS,
                0));
        defaults.put(InteractionEvent.InteractionType.TOO_MANY_TILTS, new StruggleTypeConfig(
                true,
                DEFAULT_REPEATED_ACTION_TRIGGER,
                DEFAULT_TIMEFRAME_MS,
                0));
        defaults.put(InteractionEvent.InteractionType.RAGE_CLICK, new StruggleTypeConfig(
                true,
                DEFAULT_REPEATED_ACTION_TRIGGER,
                DEFAULT_TIMEFRAME_MS,
                DEFAULT_PERCENT));
        defaults.put(InteractionEvent.InteractionType.ZOOM, new StruggleTypeConfig(
                false,
                DEFAULT_REPEATED_ACTION_TRIGGER,
                DEFAULT_TIMEFRAME_MS,
                0));
        defaults.put(InteractionEvent.InteractionType.FORM_VALIDATION_ERROR, new StruggleTypeConfig(
                false,
                DEFAULT_REPEATED_ACTION_TRIGGER,
                DEFAULT_TIMEFRAME_MS,
                0));
        return defaults;
    }

    public Map<InteractionEvent.InteractionType, StruggleTypeConfig> getConfigs() {
        return configs;
    }

    public static final class StruggleTypeConfig {
        public final boolean enabled;
        public final int repeatedActionTrigger;
        public final int triggerTimeframeMs;
        public final int percent;

        public StruggleTypeConfig(boolean enabled,
                                  int repeatedActionTrigger,
                                  int triggerTimeframeMs,
                                  int percent) {
            this.enabled = enabled;
            // Clamps the trigger to at least 2, whether it comes from config or defaults: 0 or 1
            // become 2, while 3 and 5 are kept.
            this.repeatedActionTrigger = repeatedActionTrigger <= 2 ? 2 : repeatedActionTrigger;
            this.triggerTimeframeMs = triggerTimeframeMs;
            this.percent = percent;
        }

        public int getPercent() {
            return percent;
        }

        public int getRepeatedActionTrigger() {
            return repeatedActionTrigger;
        }

        public int getTriggerTimeframeMs() {
            return triggerTimeframeMs;
        }

        public boolean isEnabled() {
            return enabled;
        }

        @Override
        public String toString() {
            // Formatted with the default locale, so the digits can differ between devices; the
            // output is used only in debug logging here.
            return String.format(Locale.getDefault(),
                    "[enabled : %b; repeatedActionTrigger : %d; triggerTimeframeMs : %d; percent : %d]",
                    enabled, repeatedActionTrigger, triggerTimeframeMs, percent);
        }
    }
}
