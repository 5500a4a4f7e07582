// Stand-in for the Medallia Digital SDK's internal value type (decompiled into the app as
// com.medallia.digital.mobilesdk.d4_2): the type of a typed value.
package com.medallia.digital.mobilesdk;

public enum DataType {
    STRING,
    BOOLEAN,
    INTEGER,
    DOUBLE
}
