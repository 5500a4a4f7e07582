package com.soltefen.mobile.views;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A map keyed by class whose lookups also find the value of the nearest registered superclass,
 * so a subclass of a registered view type resolves to that type's value.
 */
public class ClassKeyedMap<V> {

    private final ConcurrentHashMap<Class<?>, V> values = new ConcurrentHashMap<>();

    public void put(Class<?> key, V value) {
        values.put(key, value);
    }

    public V get(Class<?> key) {
        for (Class<?> c = key; c != null; c = c.getSuperclass()) {
            V value = values.get(c);
            if (value != null) {
                return value;
            }
        }
        return null;
    }
}
