/*
 * Holds the minimum anchor count and the ordered anchor list used to build click-map selectors,
 * kept in one shared static instance. load fills that instance with defaults on its first call and
 * replaces it whenever the given config has a non-empty selector node, lowercasing the configured
 * anchors and appending the class-name anchor when it is absent; SelectorBuilder reads both values
 * through the getters.
 */
package com.soltefen.mobile.capture;

import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.Converter;

import java.util.Arrays;
import java.util.List;

/**
 * This class holds two settings - first is anchorPriority.  This list
 * determines the order anchors are used to build the selector entry for clickmaps.
 * 
 * minimumAnchors - This is the minimum number of anchors required
 * to build a selector.
 *
 */
public class ClickMapSettings  {

    /**
     * Shared instance returned by load; null until the first load call, and later swapped for a
     * new object rather than changed in place.
     */
    public static ClickMapSettings cached;
    public List<String> anchorPriority;
    public int minimumAnchors;
     
    public ClickMapSettings(int min, List<String> anchPrior) {
        minimumAnchors = min;
        anchorPriority = anchPrior;
    }

    public List<String> getAnchorPriority() {
        return anchorPriority;
    }

    public int getMinimumAnchors() {
        return minimumAnchors;
    }

    /**
     * Synchronized so that concurrent callers see one cached instance; with a null or empty
     * config, or no selector node, the previously cached value is returned unchanged.
     */
    public static synchronized ClickMapSettings load(ConfigNode monitorMetrics) {
        if (null == cached) {
            // load defaults
            cached = new ClickMapSettings(1,Arrays.asList(SelectorNode.ID, SelectorNode.HINT, SelectorNode.CONTENT_DESCRIPTION, SelectorNode.CLASS_NAME));
        }
        if (null != monitorMetrics && !monitorMetrics.isEmpty()) {
            ConfigNode selectorNode = monitorMetrics.getNode("selector");
            if (null != selectorNode && !selectorNode.isEmpty()) {
                int min = selectorNode.get("minimumAnchorsInPath", 1);
                List<String> priorities = selectorNode.get("anchorsPriority", Arrays.asList(SelectorNode.ID, SelectorNode.HINT, SelectorNode.CONTENT_DESCRIPTION, SelectorNode.CLASS_NAME));
                priorities = (List<String>) CollectionUtils.mapNonNull(priorities, new Converter<String, String>() {
                    @Override
                    public String convert(String value) {
                        return value.toLowerCase();
                    }
                });
                // Keeps class name as a last resort, so a node can still get a value when no
                // higher-priority attribute has text.
                if (!priorities.contains(SelectorNode.CLASS_NAME)) {
                    priorities.add(SelectorNode.CLASS_NAME);
                }
                cached = new ClickMapSettings(min, priorities);
            }
        }

        return cached;
    }
}
