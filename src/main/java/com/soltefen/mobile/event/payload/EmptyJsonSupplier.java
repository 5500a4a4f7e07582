/*
 * Supplies a new, empty JSONObject on each call, and EMPTY is a shared, stateless instance.
 */
package com.soltefen.mobile.event.payload;

import org.json.JSONObject;

public class EmptyJsonSupplier implements JsonSupplier
{
    public static final JsonSupplier EMPTY = new EmptyJsonSupplier();

    @Override
    public JSONObject toJson() {
        return new JSONObject();
    }
}
