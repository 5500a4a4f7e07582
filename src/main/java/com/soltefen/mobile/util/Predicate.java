package com.soltefen.mobile.util;

/**
 * Condition tested against a single value.
 * @param <T> type of item
 */
public interface Predicate<T> {
    /**
     * Returns true when the value matches.
     */
    public boolean test(T value);
}
