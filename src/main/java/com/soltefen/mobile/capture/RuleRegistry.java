package com.soltefen.mobile.capture;

import android.text.TextUtils;

import com.soltefen.mobile.capture.UrlRule.RuleFilter;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.TestVisible;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public class RuleRegistry {

    public static final Logger logger = LogFactory.getLogger(RuleRegistry.class);

    public static final String URL_MATCHER_KEY = "urlMatcher";
    public static final String TYPE_KEY = "type";
    public static final String REQUESTS_KEY = "req";
    public static final String RESPONSES_KEY = "res";
    public static final String ATTRIBUTES_KEY = "attributes";
    public static final String PATH_KEY = "path";
    public static final String ID_KEY = "id";

    public static final String RULES_KEY = "rules";

    public final Collection<UrlRule> configs = Collections.synchronizedList(new ArrayList<>());

    /**
     * Returns null rather than an empty list when nothing is configured, so loadRules can tell a
     * missing section apart.
     */
    private Collection<RuleFilter> parseFilters(Collection<Map<String, Object>> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        ArrayList<RuleFilter> filters = new ArrayList<>(list.size());
        for (Map<String, Object> node : list) {
            String id = (String)node.get(ID_KEY);
            Collection<String> attributes = (Collection<String>) node.get(ATTRIBUTES_KEY);
            Collection<String> path = (Collection<String>) node.get(PATH_KEY);
            // Filters without attributes are logged and dropped; the rest of the list is still
            // used.
            if (attributes == null || attributes.isEmpty()) {
                logger.log('e', "wrong configuration attributes=%s,paths=%s", attributes, path);
            } else
                filters.add(new RuleFilter(id, attributes, path));
        }
        // This list may be empty if every filter was dropped, which loadRules treats as present,
        // not missing.
        return filters;
    }

    /**
     * First match wins: rules are tried in load order and matched by substring, so a short matcher
     * listed early shadows later, more specific ones.
     */
    public UrlRule findRule(String snapshotUrl) {
        if (TextUtils.isEmpty(snapshotUrl)) {
            return null;
        }

        synchronized (configs) {
            for (final UrlRule rule : configs) {
                if (snapshotUrl.contains(rule.getUrlMatcher())) {
                    return rule;
                }
            }
        }
        return null;
    }

    @TestVisible
    public Collection<UrlRule> getConfigs() {
        return configs;
    }

    /**
     * Clears before loading, so a reload replaces the rule set; readers may briefly see it empty.
     */
    public void loadRules(ConfigNode rulesNode) {
        configs.clear();
        Collection<Map<String, Object>> rules = rulesNode.getValue(RULES_KEY, Collections.emptySet());
        for (Map<String, Object> rule : rules) {
            Collection<RuleFilter> requests = parseFilters((Collection<Map<String, Object>>)rule.get(REQUESTS_KEY));
            Collection<RuleFilter> responses = parseFilters((Collection<Map<String, Object>>)rule.get(RESPONSES_KEY));
            String urlMatcher = (String)rule.get(URL_MATCHER_KEY);
            String type = (String)rule.get(TYPE_KEY);
            // A rule needs a URL matcher, a type, and at least one of request or response filters;
            // otherwise it is skipped.
            if (((requests == null) && (responses == null)) ||
                    TextUtils.isEmpty(urlMatcher) || TextUtils.isEmpty(type)) {
                logger.log('e', "wrong configuration requests=%s, responses=%s", requests, responses);
                continue;
            }
            configs.add(new UrlRule(urlMatcher, type, requests, responses));
        }

    }

    public boolean isEmpty() {
        return configs.isEmpty();
    }
}
