// Stand-in for the Medallia Digital SDK's internal custom parameter (com.medallia.digital.mobilesdk.CustomParameter):
// a name and a value of one of the types the SDK accepts (String, int, long, double, float, boolean).
package com.medallia.digital.mobilesdk;

public class CustomParameter {
    public String name;
    public Object value;

    /** Keeps the value and answers true if its type is accepted; else keeps the old value and answers false. */
    public boolean setValue(Object value) {
        if (value instanceof String || value instanceof Integer || value instanceof Long
                || value instanceof Double || value instanceof Float || value instanceof Boolean) {
            this.value = value;
            return true;
        }
        return false;
    }
}
