/*
 * Gson type token for a HashMap of String keys to String values.
 */
package ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class StringMapTypeToken extends TypeToken<HashMap<String, String>> {
}
