/*
 * Parses dotted version strings such as "2.10.3" into an array of integers and orders them part by
 * part. Both constructors end in the String constructor, so a Number is parsed through its
 * toString form: Integer 3 gives [3] and Double 1.0 gives [1, 0]. compareTo treats trailing zero
 * parts as absent, so "1.2" and "1.2.0" compare equal, and equals relies on it. of and ofAll
 * convert raw String or Number values, for example from configuration.
 */
package com.soltefen.mobile.config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>
 * Represents a version made of
 * numeric parts separated by dots.
 * </p>
 */
public class Version implements Comparable<Version> {

    /**
     * One run of decimal digits; a token may hold several, as in "2b3".
     */
    public final static Pattern DIGITS = Pattern.compile("[0-9]+");

    /**
     * Each element is at least zero and never null once a constructor returns; "..." splits into
     * no tokens and leaves this empty.
     */
    public Integer[] parts;

    public Version(Number v) {
        this(v.toString());
    }

    public Version(String v) {
        // Splits on a literal dot; trailing empty tokens are dropped, so "1." yields the single
        // token "1".
        String[] s = v.split(Pattern.quote("."));
        parts = new Integer[s.length];
        // A single token must be all digits: "3" gives [3], but "3a" or "" throws
        // NumberFormatException.
        if (s.length == 1) {
            parts[0] = Integer.parseInt(s[0]);
        } else {
            // Multi-part strings are lenient: "1.2b.x" gives [1, 2, 0].
            int radix = 10;
            for (int i = 0; i < s.length; i++) {
                String token = s[i];
                Matcher matcher = DIGITS.matcher(token);
                // Takes the first digit run that fits in an int; a run that overflows throws, and
                // the catch moves to the next run.
                while (matcher.find()) {
                    token = matcher.group(0);
                    try {
                        parts[i] = Integer.parseInt(token, radix);
                        break;
                    } catch (NumberFormatException e) {
                        continue;
                    }
                }
                // A token with no usable digits counts as 0.
                if (parts[i] == null) {
                    parts[i] = 0;
                }
            }
        }
    }

    /**
     * Any value that is neither a String nor a Number throws ClassCastException.
     */
    public static Version of(Object v) {
        return v instanceof String ? new Version((String)v) : new Version((Number)v);
    }

    public static Collection<Version> ofAll(Collection<?> versions) {
        Collection<Version> list = new ArrayList<Version>();
        for (Object v : versions) {
            list.add(of(v));
        }
        return list;
    }

    /***
     * Compares the parts which both versions have one by one; the extra
     * parts of the longer version only count when they are not zero.
     *
     * @see Comparable#compareTo(Object)
     */
    @Override
    public int compareTo(Version other) {
        int sign = 1;
        // The longer array; its extra parts decide the result only when one of them is non-zero.
        Object[] bigger = parts;
        int common;
        if (parts.length < other.parts.length) {
            common = parts.length;
            bigger = other.parts;
            // A sign of -1 means the longer array is other's, so a non-zero extra part makes this
            // version the smaller one: "1.2" against "1.2.1" returns -1.
            sign = -1;
        } else {
            common = other.parts.length;
        }
        int i;
        for (i = 0; i < common; i++) {
            if (parts[i] > other.parts[i]) {
                return 1;
            } else if (parts[i] < other.parts[i]) {
                return -1;
            }
        }
        // Starts where the shared-length loop stopped, at index common.
        for (; i < bigger.length; i++) {
            if ((Integer)bigger[i] != 0) {
                return sign;
            }
        }
        return 0;
    }

    /**
     * Compares only the first parts, so "2.9" is at most "2.0"; false if either version has no
     * parts.
     */
    public boolean isMajorAtMost(Version other) {
        return parts.length >= 1 && other.parts.length >= 1 && parts[0] <= other.parts[0];
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Version && compareTo((Version)o) == 0;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(parts);
    }
}
