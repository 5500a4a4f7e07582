// Stand-in for the Medallia Digital SDK's internal custom parameter store
// (com.medallia.digital.mobilesdk.CustomParameterStore): the parameters set so far; persisting
// hands them to the SDK's custom parameters (those MedalliaDigital.setCustomParameters keeps).
package com.medallia.digital.mobilesdk;

import android.util.Log;

import java.util.ArrayList;

public final class CustomParameterStore {
    private static CustomParameterStore instance;
    public final ArrayList<CustomParameter> parameters = new ArrayList<>();

    public static synchronized CustomParameterStore getInstance() {
        if (instance == null) {
            instance = new CustomParameterStore();
        }
        return instance;
    }

    public void persist(boolean initialized) {
        synchronized (MedalliaDigital.customParameters) {
            for (CustomParameter parameter : parameters) {
                MedalliaDigital.customParameters.put(parameter.name, parameter.value);
            }
        }
        Log.i("MedalliaDigital", "Custom parameters persisted (SDK initialized: " + initialized + ")");
    }
}
