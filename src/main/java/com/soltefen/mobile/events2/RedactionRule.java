/*
 * Describes one redaction rule as an action code, drop or mask, plus a raw byte value. Ordering,
 * equality and hashing all go through asKey, so two rules match when both their action and their
 * decoded value text agree.
 */
package com.soltefen.mobile.events2;

public class RedactionRule implements Comparable<RedactionRule> {

    public static final int actionDrop = 1;

    public static final int actionMask = 2;

    public static final String dropPayloadKey = "dropPayload";

    public static final String maskFieldKey = "maskField";

    public final int action;

    public final byte[] value;

    public RedactionRule(int action, byte[] value) {
        this.action = action;
        this.value = value;
    }

    public int getAction() {
        return action;
    }

    @Override
    public int compareTo(RedactionRule rhs) {
        if (rhs == null) {
            // Any rule sorts after null.
            return 1;
        }
        return this.asKey().compareTo(rhs.asKey());
    }

    public byte[] getValue() {
        return value;
    }

    public String asKey() {
        // Decodes the bytes with the platform default charset and puts the action first; for
        // example, action 2 with the bytes of "ssn" gives "2ssn".
        return String.format("%s%s", action, new String(value));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof RedactionRule) {
            RedactionRule other = (RedactionRule) obj;
            return this.asKey().equals(other.asKey());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return asKey().hashCode();
    }
}
