/*
 * Pairs an Android Context with a string key, and keeps a shared static map from strings to such
 * pairs.
 */
package app.auth2;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class InstanceRegistry {
    public final static Map<String, InstanceRegistry> instances = new HashMap<>();


    public final String key;
    public final Context context;

    public InstanceRegistry(Context context, String key) {
        this.context = context;
        this.key = key;
    }
}
