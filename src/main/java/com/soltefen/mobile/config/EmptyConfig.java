/*
 * Null-object ConfigNode that stands for a configuration with no content. Every getter returns the
 * caller's default or an empty value, and both mutators, put and remove, throw.
 */
package com.soltefen.mobile.config;

import android.util.Pair;

import text.StringUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class EmptyConfig implements ConfigNode {

    /**
     * getInstance always returns this one shared object.
     */
    private static EmptyConfig INSTANCE = new EmptyConfig();
    /**
     * Reports no elements; next returns null rather than throwing.
     */
    private static final Iterator<Pair<String, Object>> EMPTY_ITERATOR = new Iterator<Pair<String, Object>>() {
        @Override
        public Pair<String, Object> next() {
            return null;
        }

        @Override
        public boolean hasNext() {
            return false;
        }
    };

    public static EmptyConfig getInstance() {
        return INSTANCE;
    }

    @Override
    public ConfigNode getSection(String key) {
        // Returning itself keeps chained section lookups empty instead of yielding null, so
        // getSection("a").getSection("b") is still this object.
        return this;
    }

    @Override
    public boolean containsKey(String key) {
        return false;
    }

    @Override
    public Number getNumber(String key, Number defaultValue) {
        return resolve(key, defaultValue);
    }

    @Override
    public <T> T getOrDefault(String key, T defaultValue) {
        return defaultValue;
    }

    @Override
    public <T> Collection<T> getCollection(String key, Collection<T> defaultValue) {
        return defaultValue;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getOrNull(String key) {
        return (T) resolve(key,/* defaultValue=*/null);
    }

    @Override
    public Iterator<Pair<String, Object>> iterator() {
        return EMPTY_ITERATOR;
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public void put(String key, Object value) {
        // Writes are rejected for every key and value.
        throw new UnsupportedOperationException("setSyntheticConfig");
    }

    @Override
    public <T> T resolve(String key, T defaultValue) {
        return defaultValue;
    }

    @Override
    public void remove(String key) {
        // Throws for every key, since no key can exist here.
        throw new IllegalArgumentException(StringUtils.concat("key ", key, " does not exist"));
    }

    @Override
    public Collection<ConfigNode> getSections(String key) {
        return Collections.emptyList();
    }

    @Override
    public Map<String, Object> asMap() {
        return Collections.emptyMap();
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public String toString() {
        // An empty JSONObject prints as {}.
        return new JSONObject().toString();
    }

    @Override
    public int getSchemaVersion() {
        return 3;
    }
}
