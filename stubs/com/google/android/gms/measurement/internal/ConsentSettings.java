// Stand-in for Google Analytics for Firebase's consent settings (com.google.android.gms.measurement.internal,
// obfuscated in the SDK): play-services-measurement is not served. A consent string is "G1" followed by one
// character per storage type: '1' granted, '0' denied, anything else unset.
package com.google.android.gms.measurement.internal;

public final class ConsentSettings {
    /** The characters after "G1", one per storage type. */
    private final String states;

    private ConsentSettings(String states) {
        this.states = states;
    }

    /** The settings a consent string gives; a missing or unknown string gives all types unset. */
    public static ConsentSettings fromString(String consent) {
        if (consent == null || !consent.startsWith("G1")) {
            return new ConsentSettings("");
        }
        return new ConsentSettings(consent.substring(2));
    }

    /** True when this consent no longer denies a storage type that the other one denies. */
    public boolean supersedes(ConsentSettings other) {
        int types = Math.max(states.length(), other.states.length());
        for (int i = 0; i < types; i++) {
            if (other.denies(i) && !denies(i)) {
                return true;
            }
        }
        return false;
    }

    private boolean denies(int type) {
        return type < states.length() && states.charAt(type) == '0';
    }

    @Override
    public String toString() {
        return "G1" + states;
    }
}
