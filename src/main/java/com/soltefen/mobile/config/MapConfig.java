/*
 * ConfigNode backed by a nested map of plain values. In lookup, dotted keys such as
 * device.android.version are walked level by level; lookup backs resolve, getNumber, getOrNull and
 * getSection, and it caches non-null leaf results by full key. containsKey, getCollection,
 * getSections and remove look only at this node's top-level entries. A section is a new MapConfig
 * that wraps the nested map itself, so writes through a section change the parent's data.
 */
package com.soltefen.mobile.config;

import android.text.TextUtils;
import android.util.Pair;

import com.soltefen.mobile.util.ConfigurationLoader;
import com.soltefen.mobile.util.TestOnly;

import text.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

public class MapConfig implements ConfigNode {

    /**
     * Keys are split on literal dots, so lookup can never reach a top-level entry whose own name
     * contains a dot.
     */
    private static final Pattern DOT_PATTERN = Pattern.compile("\\.");

    protected final Map<String, Object> values;
    /**
     * Maps a full dotted key to the non-null leaf it resolved to; put drops only the entry for the
     * exact key it writes.
     */
    private final Map<String, Object> cache;
    private final int schemaVersion;
    private final ConfigurationLoader provider;

    public MapConfig(Map<String, Object> values, int schemaVersion) {
        this(values, schemaVersion, ConfigurationLoader.getInstance());
    }

    @TestOnly
    MapConfig(Map<String, Object> values, int schemaVersion, ConfigurationLoader provider) {
        // A null map becomes an empty HashMap, so every method can assume values is non-null.
        this.values = values != null ? values : new HashMap<String, Object>();
        cache = new HashMap<>();
        this.schemaVersion = schemaVersion;
        this.provider = provider;
    }

    protected static class MapEntryIterator implements Iterator<Pair<String, Object>> {
        private final Iterator<Map.Entry<String, Object>> iter;

        MapEntryIterator(Iterator<Map.Entry<String, Object>> iterator) {
            iter = iterator;
        }

        @Override
        public Pair<String, Object> next() {
            Map.Entry<String, Object> mapEntry = iter.next();
            return new Pair<>(mapEntry.getKey(), mapEntry.getValue());
        }

        @Override
        public boolean hasNext() {
            return iter.hasNext();
        }
    }

    /**
     * Returns the looked up object in the config for the supplied key.
     * The upwarding mechanism of '.' representing child nodes is defined here.
     *
     * @param key          - The key communicating the parent child hierarchy such as device.android.version
     * @param defaultValue - default desired
     * @param isSection    - whether a nested section (map) may be returned for the key
     * @return the desired value found in the config for the given key, else the provided default.
     */
    @SuppressWarnings("unchecked")
    private <T> T lookup(String key, T defaultValue, boolean isSection) {
        // A cache hit skips the walk. Nulls are never stored, so misses and section results are
        // recomputed on every call.
        final T cachedValue = (T) cache.get(key);
        if (cachedValue != null) {
            return cachedValue;
        }

        final String[] hierarchyKeys = TextUtils.split(key, DOT_PATTERN);

        Object lookUpResult = null;
        Map<String, Object> currentTree = values;
        for (String hierarchyKey : hierarchyKeys) {
            Object currentLookupResult = currentTree == null ? null : currentTree.get(hierarchyKey);

            // A map means the walk can go one level deeper. Anything else, including null, ends
            // the walk and clears currentTree, so every later segment reads null.
            if (currentLookupResult instanceof Map) {
                currentTree = (Map<String, Object>) currentLookupResult;
            }
            else {
                //If current value is not a map assume this is the end of key
                lookUpResult = currentLookupResult;
                currentTree = null;
            }
        }

        // Example: for a.b.c where a holds a number, the first step records the number. The next
        // step reads from a null tree and overwrites the result with null, so the default is
        // returned.
        if (null != lookUpResult) {
            cache.put(key, lookUpResult);
            return (T) lookUpResult;
        }
        else if (currentTree != null && isSection) {
            // A path that ends on a map returns it only for section requests, and a map equal to
            // the root yields null.
            return currentTree.equals(values) ? null : (T) currentTree;
        }

        return defaultValue;
    }

    @Override
    public ConfigNode getSection(String key) {
        Map<String, Object> section = lookup(key,/* defaultValue=*/null,/* isSection=*/true);
        // The child shares this node's schema version; a missing section becomes the shared
        // EmptyConfig, so callers never receive null.
        return section != null ? new MapConfig(section, schemaVersion) : EmptyConfig.getInstance();
    }

    @Override
    public boolean containsKey(String key) {
        // Checks only the top level, so containsKey("a.b") is false even when resolve("a.b", d)
        // finds a value.
        return values.containsKey(key);
    }

    @Override
    public Number getNumber(String key, Number defaultValue) {
        return resolve(key, defaultValue);
    }

    @Override
    public <T> T getOrDefault(String key, T defaultValue) {
        // Reads this node's own values, like the other getters.
        return getValue(key, defaultValue);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> Collection<T> getCollection(String key, Collection<T> defaultValue) {
        Collection<T> collection = (Collection<T>) values.get(key);
        return collection != null ? collection : defaultValue;
    }

    @Override
    public Map<String, Object> asMap() {
        return values;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getOrNull(String key) {
        return (T) resolve(key,/* defaultValue=*/null);
    }

    @Override
    public Iterator<Pair<String, Object>> iterator() {
        return new MapEntryIterator(values.entrySet().iterator());
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public void put(String key, Object value) {
        values.put(key, value);
        // Drops the cached result for this exact key so the next lookup reads the new value.
        cache.remove(key);
    }

    @Override
    public <T> T resolve(String key, T defaultValue) {
        return lookup(key, defaultValue,/* isSection=*/false);
    }

    @Override
    public void remove(String key) {
        // Unknown keys throw rather than being ignored.
        if(!values.containsKey(key)){
            throw new IllegalArgumentException(StringUtils.concat("key : ", key, " does not exist"));
        }

        values.remove(key);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Collection<ConfigNode> getSections(String key) {
        Object sectionCollection = values.get(key);
        // A missing key or a non-collection value gives an empty list; inside a collection,
        // elements that are not maps are skipped.
        if (!(sectionCollection instanceof Collection)) {
            return Collections.emptyList();
        }

        Collection<?> collection = (Collection<?>) sectionCollection;
        ArrayList<ConfigNode> result = new ArrayList<>();
        for (Object obj : collection) {
            if (obj instanceof Map) {
                ConfigNode current = new MapConfig((Map<String, Object>) obj, schemaVersion);
                result.add(current);
            }
        }
        return result;
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public int getSchemaVersion() {
        return schemaVersion;
    }
}
