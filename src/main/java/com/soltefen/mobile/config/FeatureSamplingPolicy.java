/*
 * Decides on each load which capture features are on. A feature's configured ratio, or its
 * built-in value when the config gives none, is compared with ConfigManager.randomRatio(), and the
 * outcome is stored. isEnabled then only reads the stored outcome, so before any load every
 * feature reads as disabled.
 */
package com.soltefen.mobile.config;

import com.soltefen.mobile.lifecycle.CaptureFeature;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FeatureSamplingPolicy implements SamplingPolicy {

    private static final Logger LOGGER = LogFactory.getLogger(FeatureSamplingPolicy.class);
    private static final String CAPABILITIES_KEY = "capabilities";
    private static final String FEATURE_KEY = "feature";
    private static final String RATIO_KEY = "ratio";

    private Map<CaptureFeature, Boolean> enabledFeatures = Collections.emptyMap();

    @Override
    public void load(ConfigNode config) {
        try {
            // A fresh map replaces the previous result, so nothing carries over from an earlier
            // load. If capabilities is absent, the method returns before defaults are applied and
            // every feature reads as disabled.
            enabledFeatures = new HashMap<>();
            final Collection<Map<String, Object>> features = config.getCollection(CAPABILITIES_KEY, null);
            if (features == null) {
                return;
            }
            for (Map<String, Object> featureConfig : features) {
                final String featureName = (String) featureConfig.get(FEATURE_KEY);
                try {
                    // A missing or non-integer ratio fails only this entry, and the feature then
                    // gets its default in the loop below; an unknown feature name is just skipped.
                    // Example: a ratio of 30 against a drawn value of 25 enables the feature.
                    final boolean enable = (int) featureConfig.get(RATIO_KEY) >= ConfigManager.randomRatio();
                    enabledFeatures.put(CaptureFeature.valueOf(featureName), enable);
                } catch (Exception e) {
                    LOGGER.log('w', "Failed parsing capability: %s", featureName);
                }
            }
            for (CaptureFeature feature : CaptureFeature.values()) {
                if (!enabledFeatures.containsKey(feature)) {
                    final boolean enable = feature.getValue() >= ConfigManager.randomRatio();
                    enabledFeatures.put(feature, enable);
                }
            }
        } catch (Exception e) {
            // Any failure outside a single entry leaves no feature enabled.
            enabledFeatures.clear();
            LOGGER.log('e', "exception when parsing features list", e);
        }
    }

    public boolean isEnabled(CaptureFeature feature){
        final Boolean isEnabled = enabledFeatures.get(feature);
        return isEnabled != null && isEnabled;
    }

    @Override
    public Collection<Integer> getRatios() {
        return ConfigNode.RATIOS;
    }
}
