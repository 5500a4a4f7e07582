/*
 * Wraps snapshot bytes with a separately supplied size, which getSize reports and EventImpl adds
 * to event sizes; equality needs both the size and the bytes to match.
 */
package com.soltefen.mobile.capture.touch;

import java.util.Arrays;

public class VisualPayload {
    public final byte[] payload;
    public final int size;

    public int getSize() {
        return this.size;
    }

    public byte[] getPayload() {
        return this.payload;
    }

    public VisualPayload(byte[] payload, int size) {
        this.payload = payload;
        this.size = size;
    }

    /**
     * Null-safe comparison: two nulls are equal, a single null is not.
     */
    public static boolean areEqual(VisualPayload first, VisualPayload second) {
        return first == second || (first != null && first.equals(second));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VisualPayload.class != obj.getClass()) {
            return false;
        }
        VisualPayload other = (VisualPayload) obj;
        if (getSize() == other.getSize() && Arrays.equals(getPayload(), other.getPayload())) {
            return true;
        }
        return false;
    }

    /**
     * Hashes only the bytes, which stays consistent with equals because equal payloads have equal
     * bytes.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(this.payload);
    }
}
