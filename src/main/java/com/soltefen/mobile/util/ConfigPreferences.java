/*
 * Wraps one private SharedPreferences file, opened by the constructor, with string reads that fall
 * back to a default and a string write that is applied asynchronously.
 */
package com.soltefen.mobile.util;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigPreferences {

    public static final String PREFERENCES_NAME = "soltefen_configuration";
    public static final String CONFIG_FILE_NAME = "SoltefenConfiguration.xml";

    public SharedPreferences preferences;

    public ConfigPreferences(Context applicationContext) {
        // The file is named by CONFIG_FILE_NAME, and MODE_PRIVATE keeps it readable only by this
        // app.
        preferences = applicationContext.getSharedPreferences(CONFIG_FILE_NAME , Context.MODE_PRIVATE);
    }

    public String getString(String key){
        return getStringWithDefault(key , null);
    }

    public String getStringWithDefault(String key, String defaultValue){
        String value = preferences.getString(key, defaultValue);
        return value;
    }

    public void putString2(String key, String value){
        preferences.edit().putString(key , value).apply();
    }


}
