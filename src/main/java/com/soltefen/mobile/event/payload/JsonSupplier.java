/*
 * Lets a part of the payload produce its JSON form; setEventData converts it right away.
 */
package com.soltefen.mobile.event.payload;

import org.json.JSONObject;

public interface JsonSupplier {

    JSONObject toJson();
}
