package com.soltefen.mobile.config;

import android.util.Pair;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * A node of the SDK's configuration tree: values by key (a dotted key descends into nested
 * sections), nested sections, and lists of sections. Its id tells where the configuration came
 * from: 0 for the remote server, 1 for the copy stored on the device.
 */
public interface ConfigNode extends Iterable<Pair<String, Object>> {

    int SOURCE_REMOTE = 0;
    int SOURCE_LOCAL = 1;

    /**
     * The configuration ids that each kind of policy is loaded from.
     */
    Collection<Integer> RATIOS = Collections.unmodifiableList(Arrays.asList(SOURCE_REMOTE, SOURCE_LOCAL));
    Collection<Integer> DEFAULT_RATIOS = RATIOS;
    Collection<Integer> DEFAULT_RATIO_IDS = RATIOS;
    Collection<Integer> SUPPORTED_RATIO_IDS = RATIOS;
    Collection<Integer> CLICK_RATIO_IDS = RATIOS;
    Collection<Integer> PERFORMANCE_RATIOS = RATIOS;
    Collection<Integer> SAMPLING_RATIOS = RATIOS;
    Collection<Integer> THIRD_PARTY_RATIO_IDS = RATIOS;
    Collection<Integer> NO_CAPABILITIES = Collections.emptyList();

    ConfigNode getSection(String key);

    boolean containsKey(String key);

    Number getNumber(String key, Number defaultValue);

    <T> T getOrDefault(String key, T defaultValue);

    <T> Collection<T> getCollection(String key, Collection<T> defaultValue);

    <T> T getOrNull(String key);

    int size();

    void put(String key, Object value);

    <T> T resolve(String key, T defaultValue);

    void remove(String key);

    Collection<ConfigNode> getSections(String key);

    Map<String, Object> asMap();

    boolean isEmpty();

    int getSchemaVersion();

    default ConfigNode child(String key) {
        return getSection(key);
    }

    default ConfigNode getNode(String key) {
        return getSection(key);
    }

    default Collection<ConfigNode> getNodes(String key) {
        return getSections(key);
    }

    default boolean hasChild(String key) {
        return containsKey(key);
    }

    default boolean hasKey(String key) {
        return containsKey(key);
    }

    default <T> T get(String key) {
        return getOrNull(key);
    }

    default <T> T getValue(String key) {
        return getOrNull(key);
    }

    /**
     * The value under the key, given as the type of the default (a JSON number is read as the
     * default's number type), or the default when the key is missing.
     */
    default <T> T getValue(String key, T defaultValue) {
        return coerce(resolve(key, defaultValue), defaultValue);
    }

    default <T> T getValueOrDefault(String key, T defaultValue) {
        return getValue(key, defaultValue);
    }

    default <T> T get(String key, T defaultValue) {
        return getValue(key, defaultValue);
    }

    default <T> T readValue(String key, T defaultValue) {
        return getValue(key, defaultValue);
    }

    default <T> T c(String key, T defaultValue) {
        return getValue(key, defaultValue);
    }

    default Boolean getBoolean(String key, Boolean defaultValue) {
        return getValue(key, defaultValue);
    }

    default Float getFloat(String key, Float defaultValue) {
        return getValue(key, defaultValue);
    }

    default Integer getInteger(String key, Integer defaultValue) {
        return getValue(key, defaultValue);
    }

    default <T> T getList(String key, T defaultValue) {
        return getValue(key, defaultValue);
    }

    default void setBoolean(String key, Boolean value) {
        put(key, value);
    }

    /**
     * The nested section under the key as a map, or null when there is none.
     */
    default Map<String, Object> getMap(String key) {
        ConfigNode section = getSection(key);
        return section.isEmpty() ? null : section.asMap();
    }

    default Map<String, Object> toMap() {
        return asMap();
    }

    default Map<String, Object> getValues() {
        return asMap();
    }

    default int getId() {
        return getSchemaVersion();
    }

    default int getRatioId() {
        return getSchemaVersion();
    }

    default int getSource() {
        return getSchemaVersion();
    }

    @SuppressWarnings("unchecked")
    static <T> T coerce(Object value, T defaultValue) {
        if (value instanceof Number && defaultValue instanceof Number && value.getClass() != defaultValue.getClass()) {
            Number number = (Number) value;
            if (defaultValue instanceof Integer) {
                return (T) Integer.valueOf(number.intValue());
            } else if (defaultValue instanceof Long) {
                return (T) Long.valueOf(number.longValue());
            } else if (defaultValue instanceof Float) {
                return (T) Float.valueOf(number.floatValue());
            } else if (defaultValue instanceof Double) {
                return (T) Double.valueOf(number.doubleValue());
            }
        }
        return (T) value;
    }
}
