// Stand-in for the Medallia Digital SDK's internal value converter (decompiled into the app as
// util.ValueConverter): turns a measured number into the value a collector reports, a Double.
package com.medallia.digital.mobilesdk;

public final class ValueConverter {
    private ValueConverter() {
    }

    public static Object convert(double value) {
        return Double.valueOf(value);
    }
}
