/*
 * Static helpers that find an enum constant by name regardless of case, and that build EnumSets by
 * filtering with a predicate or by intersecting two sets.
 */
package com.soltefen.mobile.util;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Utility methods for looking up, naming and filtering enums.
 */
public class EnumUtils {

    /**
     * Returns the first constant whose name matches when case is ignored, or null if none does.
     * For example, "wifi" matches a constant named Wifi.
     */
    public static <V extends Enum> V valueOfIgnoreCase(Class<V> enumClass, String name) {
        for (V v : enumClass.getEnumConstants()) {
            if (v.name().compareToIgnoreCase(name) == 0) return v;
        }

        return null;
    }

    public static <T extends Enum> String nameOf(T value) {
        return value.name();
    }

    public static <T extends Enum<T>> EnumSet<T> filterEnumValues(Class<T> values, Predicate<T> filter) {
        List<T> filtered = new ArrayList<>();
        for (T value : values.getEnumConstants()) {
            if (filter.test(value)) {
                filtered.add(value);
            }
        }

        // EnumSet.copyOf throws on an empty collection, so the empty case uses noneOf with the
        // explicit class.
        return filtered.isEmpty() ? EnumSet.noneOf(values) : EnumSet.copyOf(filtered);
    }

    /**
     * Keeps the members of aFilter that are also in bFilter. The class argument is used only to
     * build the empty result.
     */
    public static <T extends Enum<T>> EnumSet<T> intersectEnumSets(Class<T> values, Set<T> aFilter, Set<T> bFilter) {
        HashSet<T> filtered = new HashSet<>();
        for (T value : aFilter) {
            if (bFilter.contains(value)) {
                filtered.add(value);
            }
        }

        return filtered.isEmpty() ? EnumSet.noneOf(values) : EnumSet.copyOf(filtered);
    }
}
