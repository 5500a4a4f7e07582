/*
 * Null-tolerant helpers that read the first or last element of lists or collections, and that map
 * or filter a collection into a new one. mapNonNull and filterNonNull skip null elements and
 * return null for null input. For empty input they return an immutable empty list or set from
 * emptyCopy. Otherwise they fill a mutable ArrayList or HashSet from newEmptyLike, so any non-List
 * input comes back as a set.
 */
package com.soltefen.mobile.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class CollectionUtils {

    public static <S> Object firstOrNull(List<S> collection) {
        return isNullOrEmpty(collection) ? null : collection.get(0);
    }

    public static <S> Object firstOrDefault(List<S> collection, Object defaultValue) {
        // A null first element counts as missing. For example, [null, 5] with default 0 gives 0.
        return (isNullOrEmpty(collection) || collection.get(0) == null) ? defaultValue : collection.get(0);
    }

    public static <D> Collection<D> emptyCopy(Collection c) {
        return (c instanceof List) ? Collections.emptyList() : Collections.emptySet();
    }

    public static <S, D> Collection<D> mapNonNull(Collection<S> collection, Converter<S, D> converter) {
        if (collection == null) return null;

        // Empty input gets an immutable result while non-empty input gets a mutable one, so
        // callers must not add to the result without checking.
        if (collection.isEmpty()) return emptyCopy(collection);

        Collection<D> res = newEmptyLike(collection);
        for (S s : collection) {
            if (s == null) continue;

            D d = converter.convert(s);

            // Elements the converter maps to null are dropped, so the output can be shorter than
            // the input.
            if (d != null) {
                res.add(d);
            }
        }
        return res;
    }

    public static <S> Collection<S> filterNonNull(Collection<S> collection, Predicate<S> predicate) {
        if (collection == null) return null;

        if (collection.isEmpty()) return emptyCopy(collection);

        Collection<S> res = newEmptyLike(collection);
        for (S s : collection) {
            if (s == null) continue;

            if (predicate.test(s)) {
                res.add(s);
            }
        }
        return res;
    }

    public static <D> boolean equalsInOrder(Collection<D> a, Collection<D> b) {
        if (a == null && b == null) return true;

        if (a == null || b == null) return false;

        if (a.isEmpty() && b.isEmpty()) return true;

        // Sizes are checked first, so the paired walk below covers every element. Elements are
        // compared with the equals method of those from a.
        if (a.size() != b.size()) return false;

        final Iterator<D> ai = a.iterator();
        final Iterator<D> bi = b.iterator();
        while (ai.hasNext() && bi.hasNext()) {
            if (!ai.next().equals(bi.next())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Walks the whole collection, so it also works for sets and other non-indexed collections. The
     * result follows the collection's own iteration order.
     */
    public static <S> S lastElement(Collection<S> collection) {
        S lastE = null;
        if (!isNullOrEmpty(collection)) {
            for (S e : collection) {
                lastE = e;
            }
        }
        return lastE;
    }

    public static <S> Object lastOrNull(List<S> collection) {
        return isNullOrEmpty(collection) ? null : collection.get(collection.size() - 1);
    }

    public static <S> S lastOrDefault(List<S> collection, S defaultValue) {
        // As in firstOrDefault, a null last element also yields the default.
        return (isNullOrEmpty(collection) || collection.get(collection.size() - 1) == null) ? defaultValue
                : collection.get(collection.size() - 1);
    }

    public static boolean isNullOrEmpty(Collection c) {
        return c == null || c.isEmpty();
    }

    public static <D> Collection<D> newEmptyLike(Collection collection) {
        // Any non-List gets a HashSet, which drops duplicates and does not keep the source order.
        return (collection instanceof List) ? new ArrayList<>() : new HashSet<>();
    }
}
