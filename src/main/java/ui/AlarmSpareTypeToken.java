/*
 * Gson type token for a HashMap of String keys to Boolean flags.
 */
package ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class AlarmSpareTypeToken extends TypeToken<HashMap<String, Boolean>> {
}
