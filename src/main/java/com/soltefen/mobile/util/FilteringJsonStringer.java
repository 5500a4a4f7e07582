/*
 * Extends JSONStringer so that each object key can be dropped along with its value, have its value
 * swapped for a fixed one, or be renamed. key records the choice in the pending fields, and the
 * following value call acts on it, then clears them in its finally block.
 */
package com.soltefen.mobile.util;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONStringer;

@Marker
public class FilteringJsonStringer extends JSONStringer {
    public final Map<String, Object> replacements;
    public boolean replacePending = false;
    public final Map<String, String> keyAliases;
    public final Collection<String> skippedKeys;
    public boolean skipPending = false;
    public Object pendingValue = null;

    public FilteringJsonStringer(Map<String, Object> replacements, Map<String, String> keyAliases, Collection<String> skippedKeys) {
        this.replacements = replacements;
        this.keyAliases = keyAliases;
        this.skippedKeys = skippedKeys;
    }

    public FilteringJsonStringer() {
        this.replacements = Collections.emptyMap();
        this.keyAliases = Collections.emptyMap();
        this.skippedKeys = Collections.emptyList();
    }

    @Override
    public JSONStringer key(String key) throws JSONException {
        // A skipped key is never written, and this check wins over any replacement or alias set
        // for the same key.
        if (skippedKeys.contains(key)) {
            skipPending = true;
            return this;
        }
        // Replacement and alias are both looked up by the original key, so replacements {pwd: x}
        // with aliases {pwd: p} writes "p":"x".
        if (replacements.containsKey(key)) {
            replacePending = true;
            pendingValue = replacements.get(key);
        }
        if (keyAliases.containsKey(key)) {
            key = keyAliases.get(key);
        }
        return super.key(key);
    }

    @Override
    public JSONStringer value(Object value) throws JSONException {
        try {
            if (replacePending) {
                value = pendingValue;
            }
            if (!skipPending) {
                return super.value(value);
            }
        } finally {
            skipPending = false;
            replacePending = false;
            pendingValue = null;
        }
        return this;
    }
}
