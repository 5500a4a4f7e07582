package com.soltefen.mobile.util;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Search helpers for byte arrays.
 */
public final class ByteArrayUtils {
    
    public static final Logger LOG = LogFactory.getLogger(ByteArrayUtils.class);
    
    /**
     * @return the index of the first occurrence of {@code pattern} in {@code haystack},
     * or -1 if it is not contained.
     */
    public static int indexOf(byte[] haystack, byte[] pattern) {
        return indexOfFrom(haystack, pattern, 0);
    }
    
    /**
     * @return index of needle in haystack starting at index start, or {@code -1} if not contained.
     */
    public static int indexOfFrom(byte[] haystack, byte[] needle, int start) {
        // Scans start indexes from start up to the end of the haystack.
        return indexOfRange(haystack, needle, start, haystack.length);
    }
    
    
    /**
     * Returns null for an empty collection; a null collection throws.
     */
    public static <T> T first(Collection<T> target){
        if(target.isEmpty()){
            return null;
        }
        if (target instanceof List) {
            return ((List<T>) target).get(0);
        }
        return target.iterator().next();
    }
    
    /**
     * @param needles hold the byte arrays which we shall search for in {@code haystack}
     * @param haystack byte array which shall be searched
     * @param start index within {@code haystack} to start the search from
     * @param length of the range to search within {@code haystack}
     * @return true if at least one of the needles starts within the given range of haystack;
     * false, after logging, on invalid inputs.
     */
    public static boolean containsAny(Collection<byte[]> needles, byte[] haystack, int start, int length){
        // Needs start + length within the haystack; start = 2 and length = 5 need at least 7
        // bytes.
        if(needles==null || needles.size()==0 || haystack == null || haystack.length < (start + length) || start < 0 || length < 0) {
            LOG.log('e', "wrong inputs, collection=%s, offset=%d, length=%d, source=%s", needles, start, length, LOG.toString(haystack));
            return false;
        }
        boolean flag = false;
        for(byte[] needle : needles){
            // The needle may extend past start + length; only its start index is bounded.
            flag = containsWithin(haystack, needle, start, length);
            if(flag){
               break ;
            }
        }
        return flag;
    }
    
    /**
     * Checks that each needle, in iteration order, matches {@code haystack} at {@code starts[i]}
     * for {@code lengths[i]} bytes.
     * @param needles to compare with {@code haystack}
     * @param haystack container of elements
     * @param starts indexes within {@code haystack} where each needle is compared
     * @param lengths number of bytes compared for each needle
     * @param s the number of needles expected
     * @return true if every needle matches, otherwise false.
     */
    public static boolean matchesAllAt(Collection<byte[]> needles, byte[] haystack, int[] starts, int[] lengths, int s){
        // starts and lengths may be longer than s; entries past s are ignored.
        if(needles==null || needles.size()==0 || haystack == null || starts.length < s || lengths.length < s) {
            LOG.log('e', "wrong inputs, collection=%s, indexStart=%s, indexLength=%s, content=%s", needles, starts, lengths, LOG.toString(haystack));
            return false;
        }
        // The needle count must equal s exactly.
        if(needles.size() != s){
            return false;
        }
        Iterator<byte[]>  iterator = needles.iterator();
        for(int i = 0; i < s; ++i){
            byte[] needle =  iterator.next();
            int offset = starts[i];
            // Only the haystack is bounds checked; a needle shorter than lengths[i] throws.
            if(haystack.length < offset + lengths[i]){
                LOG.log('e', "wrong input i=%d, content.length=%d, indexStart=%d, indexLength=%d", i, haystack.length, offset, lengths[i]);
                return false;    
            }
            for(int j = 0; j < lengths[i]; ++j){
                if(needle[j] != haystack[offset + j]){
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Determines if the passed in {@code needle} occurs in haystack starting
     * at an index within the given range.
     *
     * @param haystack byte array which shall be searched
     * @param needle byte array to search for
     * @param offset index within haystack to start the search from
     * @param length of the range of start indexes to check
     * @return true if needle was found, otherwise false.
     */
    public static boolean containsWithin(byte[] haystack, byte[] needle, int offset, int length) {
        // within = offset + length, so offset 4 with length 3 tries start indexes 4, 5 and 6.
        return indexOfRange(haystack, needle, offset, length + offset) >= 0;
    }
    
    
    /**
     * @param haystack byte array to be searched
     * @param needle byte array holding the data to be searched for
     * @param start  index in haystack in which the search operation is to be started
     * @param within  index in haystack at which the search stops
     * @return The index of the found byte sequence within haystack, or -1 if not found
     */
    public static int indexOfRange(byte[] haystack, byte[] needle, int start, int within) {
        if (haystack.length == 0 || needle.length == 0) {
            return -1;
        }
        // A needle longer than the haystack can never match.
        if (needle.length > haystack.length) {
            return -1;
        }
        boolean match;
        // A within past the haystack end would throw, so callers must keep it within bounds.
        for (int i = start; i < within; i++) {
            if (haystack[i] != needle[0]) {
                continue;
            }
            match = true;
            for (int j = 0; j < needle.length; j++) {
                // Inner bounds check makes a needle running off the end fail instead of throwing.
                if (!(j < needle.length && haystack.length > i + j && needle[j] == haystack[i + j])) {
                    match = false;
                    break;
                }
            }
            if (match) {
                return i;
            }
        }
        return -1;
    }
    
}
